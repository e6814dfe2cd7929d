package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrano.R;

/**
 * Binds bottom_sheet_progress, where the root FrameLayout is the only view exposed.
 */
public final class BottomSheetProgressBinding
{
    public final FrameLayout frameLayout;
    private final FrameLayout rootView;
    
    private BottomSheetProgressBinding(final FrameLayout rootView, final FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }
    
    /**
     * There is no child lookup. Both fields refer to the same root, and a null view fails with the
     * message "rootView".
     */
    public static BottomSheetProgressBinding bind(final View view) {
        if (view != null) {
            final FrameLayout frameLayout = (FrameLayout)view;
            return new BottomSheetProgressBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
    
    public static BottomSheetProgressBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates without attaching so parent layout params apply. viewGroup must be non-null when
     * attachToParent is true.
     */
    public static BottomSheetProgressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.bottom_sheet_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
