/*
 * Wraps the bottom_sheet_following layout in typed fields. inflate creates the layout through a
 * LayoutInflater, adds it to a parent if asked, and passes the root to bind. bind looks up the
 * cancel and unfollow rows by id. The root LinearLayout itself is stored as both rootView and
 * bottomSheetContact. bind throws a NullPointerException naming the first required child it could
 * not find.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetFollowingBinding
{
    public final LinearLayout bottomSheetCancel;
    /**
     * This is the same object as rootView, because bind assigns the root here rather than a
     * looked-up child.
     */
    public final LinearLayout bottomSheetContact;
    public final LinearLayout bottomSheetUnfollow;
    private final LinearLayout rootView;
    
    private BottomSheetFollowingBinding(final LinearLayout rootView, final LinearLayout bottomSheetCancel, final LinearLayout bottomSheetContact, final LinearLayout bottomSheetUnfollow) {
        this.rootView = rootView;
        this.bottomSheetCancel = bottomSheetCancel;
        this.bottomSheetContact = bottomSheetContact;
        this.bottomSheetUnfollow = bottomSheetUnfollow;
    }
    
    public static BottomSheetFollowingBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.bottom_sheet_cancel;
        final LinearLayout bottomSheetCancel = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottom_sheet_cancel);
        if (bottomSheetCancel != null) {
            // The contact row is the root view cast to LinearLayout, so it cannot be missing and
            // is not null-checked. A root of another type fails with ClassCastException.
            final LinearLayout bottomSheetContact = (LinearLayout)view;
            final LinearLayout bottomSheetUnfollow = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottom_sheet_unfollow);
            if (bottomSheetUnfollow != null) {
                return new BottomSheetFollowingBinding(bottomSheetContact, bottomSheetCancel, bottomSheetContact, bottomSheetUnfollow);
            }
            // This is reached only when cancel was found but unfollow was not. An absent cancel
            // skips this block and leaves id at bottom_sheet_cancel, so the message names
            // whichever lookup failed first.
            id = R.id.bottom_sheet_unfollow;
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // shows a readable view name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static BottomSheetFollowingBinding inflate(final LayoutInflater inflater) {
        // With no parent and no attaching, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }
    
    /**
     * The view is inflated with attachToParent false so it takes layout params from parent. It
     * is then added by hand, which needs a non-null parent when attachToParent is true.
     */
    public static BottomSheetFollowingBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(com.syrano.R.layout.bottom_sheet_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported only after the view may
        // already be in the parent.
        return bind(root);
    }
    
    /**
     * Returns the same LinearLayout that bottomSheetContact holds.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
