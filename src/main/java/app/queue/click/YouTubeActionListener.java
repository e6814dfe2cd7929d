/*
 * Forwards a click to one of three YouTubeViewHolder handlers, passing the holder and the Queue
 * item bound at construction. Kind 0 shares the video post, kind 1 opens the queue, and any other
 * kind calls the bookmark handler.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.YouTubeViewHolder;
import com.syrano.data.model.Queue;

public final class YouTubeActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, selects the bookmark handler.
     */
    public final int kind;
    public final YouTubeViewHolder holder;
    public final Queue queue;

    public YouTubeActionListener(YouTubeViewHolder holder, Queue queue, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.queue = queue;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                YouTubeViewHolder.onShareVideoPostClick(holder, queue, v);
                break;
            case 1:
                YouTubeViewHolder.onOpenQueue(holder, queue, v);
                break;
            default:
                YouTubeViewHolder.onBookmarkClick(holder, queue, v);
                break;
        }
    }
}
