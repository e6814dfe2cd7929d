/*
 * Sends a click to a YouTubeViewHolder handler along with the bound holder and Queue item. Kind 0
 * calls the share-button handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.YouTubeViewHolder;
import com.syrano.data.model.Queue;

public final class YouTubeClickListener implements View.OnClickListener {

    /**
     * Only 0 selects sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final YouTubeViewHolder holder;
    public final Queue queue;

    public YouTubeClickListener(YouTubeViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                YouTubeViewHolder.onShareVideoButtonClick(holder, queue, v);
                break;
            default:
                YouTubeViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
