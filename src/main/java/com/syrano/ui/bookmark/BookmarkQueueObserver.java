/*
 * Pushes each LoadResult emitted by LiveData to either the bookmark screen or the queue screen,
 * along with the QueueAndProfileAdapter that displays it. The fragment field has the common
 * Fragment type so one class serves both screens.
 */
package com.syrano.ui.bookmark;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.syrano.adapter.queue.QueueAndProfileAdapter;
import com.syrano.ui.queue.QueueFragment;

import j1.LoadResult;

public final class BookmarkQueueObserver implements Observer {
    public final int kind;
    public final Fragment fragment;
    public final QueueAndProfileAdapter adapter;

    public BookmarkQueueObserver(Fragment fragment, QueueAndProfileAdapter queueAndProfileAdapter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = queueAndProfileAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 casts the fragment to BookmarkFragment and any other kind casts it to
        // QueueFragment; pairing a kind with the wrong fragment fails with ClassCastException on
        // the first change.
        switch (this.kind) {
            case 0:
                BookmarkFragment.submitBookmarks((BookmarkFragment) this.fragment, this.adapter, (LoadResult) obj);
                return;
            default:
                QueueFragment.onQueueListChanged((QueueFragment) this.fragment, this.adapter, (LoadResult) obj);
                return;
        }
    }
}
