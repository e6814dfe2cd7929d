/*
 * Forwards a click to one of three TextOnlyTextViewHolder handlers, passing the holder and the
 * Queue item bound at construction. Kind 0 shares, kind 1 opens the queue, and any other kind
 * calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.TextOnlyTextViewHolder;
import com.syrano.data.model.Queue;

public final class TextOnlyActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final TextOnlyTextViewHolder holder;
    public final Queue queue;

    public TextOnlyActionListener(TextOnlyTextViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                TextOnlyTextViewHolder.onShareClick(holder, queue, v);
                break;
            case 1:
                TextOnlyTextViewHolder.onQueueOpen(holder, queue, v);
                break;
            default:
                TextOnlyTextViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
