/*
 * Sends a click to an ImagesViewHolder handler along with the bound holder and Queue item. Kind 0
 * calls the card-share handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.ImagesViewHolder;
import com.syrano.data.model.Queue;

public final class ImagesClickListener implements View.OnClickListener {

    /**
     * Only 0 selects card sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final ImagesViewHolder holder;
    public final Queue queue;

    public ImagesClickListener(ImagesViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ImagesViewHolder.onShareCardClick(holder, queue, v);
                break;
            default:
                ImagesViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
