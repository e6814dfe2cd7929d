/*
 * Sends a click to an UnknownViewHolder handler along with the bound holder and Queue item. Kind 0
 * calls the video share handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.UnknownViewHolder;
import com.syrano.data.model.Queue;

public final class UnknownClickListener implements View.OnClickListener {

    /**
     * Only 0 selects sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final UnknownViewHolder holder;
    public final Queue queue;

    public UnknownClickListener(UnknownViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                UnknownViewHolder.onShareVideoClick(holder, queue, v);
                break;
            default:
                UnknownViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
