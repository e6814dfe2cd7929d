/*
 * Sends a click to a TextOnlyTextViewHolder handler along with the bound holder and Queue item.
 * Kind 0 calls the YouTube share handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.TextOnlyTextViewHolder;
import com.syrano.data.model.Queue;

public final class TextOnlyClickListener implements View.OnClickListener {

    /**
     * Only 0 selects sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final TextOnlyTextViewHolder holder;
    public final Queue queue;

    public TextOnlyClickListener(TextOnlyTextViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                TextOnlyTextViewHolder.onYoutubeShareClick(holder, queue, v);
                break;
            default:
                TextOnlyTextViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
