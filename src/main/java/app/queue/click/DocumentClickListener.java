/*
 * Sends a click to a DocumentViewHolder handler along with the bound holder and Queue item. Kind 0
 * calls the YouTube share handler, and every other kind calls the more-options handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.DocumentViewHolder;
import com.syrano.data.model.Queue;

public final class DocumentClickListener implements View.OnClickListener {

    /**
     * Only 0 selects sharing; any other value selects the more-options handler.
     */
    public final int kind;
    public final DocumentViewHolder holder;
    public final Queue queue;

    public DocumentClickListener(DocumentViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DocumentViewHolder.onYoutubeShareClick(holder, queue, v);
                break;
            default:
                DocumentViewHolder.onMoreClick(holder, queue, v);
                break;
        }
    }
}
