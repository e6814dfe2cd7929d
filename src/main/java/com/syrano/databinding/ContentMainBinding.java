/*
 * Wraps the content_main layout, a ConstraintLayout with no children looked up by id. The root is
 * exposed as both rootView and mainContent. inflate builds the view, attaches it on request, and
 * calls bind. bind only checks the view for null before casting it.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.R;

public final class ContentMainBinding
{
    /**
     * This is the same object as rootView.
     */
    public final ConstraintLayout mainContent;
    private final ConstraintLayout rootView;
    
    private ContentMainBinding(final ConstraintLayout rootView, final ConstraintLayout mainContent) {
        this.rootView = rootView;
        this.mainContent = mainContent;
    }
    
    public static ContentMainBinding bind(final View view) {
        // Null is the only case refused. The message names rootView because no child id is
        // involved.
        if (view != null) {
            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            final ConstraintLayout mainContent = (ConstraintLayout)view;
            return new ContentMainBinding(mainContent, mainContent);
        }
        throw new NullPointerException("rootView");
    }
    
    public static ContentMainBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * The view is detached during inflation and attached afterwards, so parent must be non-null
     * when attachToParent is true.
     */
    public static ContentMainBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind cannot fail on a missing child here, only on a null or wrongly typed root.
        return bind(root);
    }
    
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
