/*
 * Forwards LiveData changes to BookmarkFragment's static handlers, together with the fragment
 * stored at construction.
 */
package com.syrano.ui.bookmark;

import androidx.lifecycle.Observer;

import java.util.List;

public final class BookmarkDataObserver implements Observer {
    public final int kind;
    public final BookmarkFragment fragment;

    public BookmarkDataObserver(BookmarkFragment bookmarkFragment, int kind) {
        this.kind = kind;
        this.fragment = bookmarkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 treats the value as a List of topics to mute; any other kind treats it as a
        // Boolean refresh state, so the kind must match the LiveData being observed.
        switch (this.kind) {
            case 0:
                BookmarkFragment.muteTopics(this.fragment, (List) obj);
                return;
            default:
                BookmarkFragment.setRefreshingState(this.fragment, (Boolean) obj);
                return;
        }
    }
}
