package com.syrano.ui.bookmark;

import java.util.List;

import p5.CompleteListener;
import p5.TaskResult;

/**
 * Kind 0 sends the task result to the mute handler; any other kind sends it to the unsubscribe
 * handler. Both receive the same topic, topic list and fragment.
 */
public final class BookmarkCompleteListener implements CompleteListener {
    public final int kind;
    public final BookmarkFragment fragment;
    public final List topics;
    public final String topic;

    public BookmarkCompleteListener(String str, List list, BookmarkFragment bookmarkFragment, int i) {
        this.kind = i;
        this.fragment = bookmarkFragment;
        this.topics = list;
        this.topic = str;
    }

    @Override // p5.CompleteListener
    public final void onComplete(TaskResult taskResult) {
        switch (this.kind) {
            case 0:
                BookmarkFragment.onMuteTopicComplete(this.topic, this.topics, this.fragment, taskResult);
                return;
            default:
                BookmarkFragment.onUnsubscribeTopicComplete(this.topic, this.topics, this.fragment, taskResult);
                return;
        }
    }
}
