/*
 * Forwards a click to one of three UnknownViewHolder handlers, passing the holder and the Queue
 * item bound at construction. Kind 0 shares the post, kind 1 opens the queue, and any other kind
 * calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.UnknownViewHolder;
import com.syrano.data.model.Queue;

public final class UnknownActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final UnknownViewHolder holder;
    public final Queue queue;

    public UnknownActionListener(UnknownViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                UnknownViewHolder.shareUnknownPost(holder, queue, v);
                break;
            case 1:
                UnknownViewHolder.onOpenQueue(holder, queue, v);
                break;
            default:
                UnknownViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
