/*
 * Observes LiveData that holds topic lists and hands each list, together with the stored fragment,
 * to a static BookmarkFragment handler.
 */
package com.syrano.ui.bookmark;

import androidx.lifecycle.Observer;

import java.util.List;

public final class BookmarkListObserver implements Observer {
    public final int kind;
    public final BookmarkFragment fragment;

    public BookmarkListObserver(BookmarkFragment bookmarkFragment, int kind) {
        this.kind = kind;
        this.fragment = bookmarkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 goes to the unsubscribe handler and every other kind to the unmute handler; both
        // branches cast the value to List, so the observed LiveData must emit a list.
        switch (this.kind) {
            case 0:
                BookmarkFragment.unsubscribeTopics(this.fragment, (List) obj);
                return;
            default:
                BookmarkFragment.unMuteTopicList(this.fragment, (List) obj);
                return;
        }
    }
}
