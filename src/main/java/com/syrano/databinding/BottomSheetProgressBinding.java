/*
 * Wraps the bottom_sheet_progress layout, whose FrameLayout root has no children that are looked
 * up by id. inflate builds the view, attaches it if asked, and calls bind. bind stores the root as
 * both rootView and frameLayout. The only check is that the root is not null.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrano.R;

public final class BottomSheetProgressBinding
{
    public final FrameLayout frameLayout;
    private final FrameLayout rootView;
    
    private BottomSheetProgressBinding(final FrameLayout rootView, final FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }
    
    public static BottomSheetProgressBinding bind(final View view) {
        // A null view is the only input rejected here. The message says rootView because there is
        // no child id to name.
        if (view != null) {
            // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
            final FrameLayout frameLayout = (FrameLayout)view;
            return new BottomSheetProgressBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
    
    public static BottomSheetProgressBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates without attaching so parent layout params apply. parent must be non-null when
     * attachToParent is true.
     */
    public static BottomSheetProgressBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.bottom_sheet_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is handed to bind even after it has been added to a parent.
        return bind(root);
    }
    
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
