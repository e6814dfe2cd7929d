/*
 * Forwards a click to one of three DocumentViewHolder handlers, passing the holder and the Queue
 * item bound at construction. Kind 0 shares the document, kind 1 opens the queue, and any other
 * kind calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.DocumentViewHolder;
import com.syrano.data.model.Queue;

public final class DocumentActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final DocumentViewHolder holder;
    public final Queue queue;

    public DocumentActionListener(DocumentViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DocumentViewHolder.onShareDocumentClick(holder, queue, v);
                break;
            case 1:
                DocumentViewHolder.onOpenQueueClick(holder, queue, v);
                break;
            default:
                DocumentViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
