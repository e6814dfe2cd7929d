/*
 * Carries a topic, the topic list and the bookmark fragment into a task completion callback, so
 * the fragment's static handler gets that context once the task finishes. Kind 0 sends the result
 * to the mute handler; every other kind goes to the unsubscribe handler.
 */
package com.syrano.ui.bookmark;

import java.util.List;

import p5.CompleteListener;
import p5.TaskResult;

public final class BookmarkCompleteListener implements CompleteListener {
    public final int kind;
    public final BookmarkFragment fragment;
    public final List topics;
    public final String topic;

    /**
     * Parameters arrive as topic, topics, fragment, kind, an order that differs from the field
     * declarations.
     */
    public BookmarkCompleteListener(String topic, List topics, BookmarkFragment bookmarkFragment, int kind) {
        this.kind = kind;
        this.fragment = bookmarkFragment;
        this.topics = topics;
        this.topic = topic;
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
