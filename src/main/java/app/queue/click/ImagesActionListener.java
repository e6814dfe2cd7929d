/*
 * Forwards a click to one of three ImagesViewHolder handlers, passing the holder and the Queue
 * item bound at construction. Kind 0 shares the image, kind 1 opens the queue, and any other kind
 * calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.ImagesViewHolder;
import com.syrano.data.model.Queue;

public final class ImagesActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final ImagesViewHolder holder;
    public final Queue queue;

    public ImagesActionListener(ImagesViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ImagesViewHolder.onShareImageClick(holder, queue, v);
                break;
            case 1:
                ImagesViewHolder.onQueueClick(holder, queue, v);
                break;
            default:
                ImagesViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
