/*
 * Sends a click to a TextBackgroundViewHolder handler along with the holder and Queue item bound
 * at construction. Kind 0 opens the queue, and every other kind calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.TextBackgroundViewHolder;
import com.syrano.data.model.Queue;

public final class TextBackgroundClickListener implements View.OnClickListener {

    /**
     * Only 0 opens the queue; any other value, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final TextBackgroundViewHolder holder;
    public final Queue queue;

    public TextBackgroundClickListener(TextBackgroundViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                TextBackgroundViewHolder.onQueueOpen(holder, queue, v);
                break;
            default:
                TextBackgroundViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
