/*
 * Sends a click to a RichLinkViewHolder handler along with the bound holder and Queue item. Kind 0
 * calls the YouTube video share handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.RichLinkViewHolder;
import com.syrano.data.model.Queue;

public final class RichLinkClickListener implements View.OnClickListener {

    /**
     * Only 0 selects sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final RichLinkViewHolder holder;
    public final Queue queue;

    public RichLinkClickListener(RichLinkViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RichLinkViewHolder.shareYoutubeVideo(holder, queue, v);
                break;
            default:
                RichLinkViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
