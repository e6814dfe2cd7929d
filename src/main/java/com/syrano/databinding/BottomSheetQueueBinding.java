/*
 * Wraps the bottom_sheet_queue layout: a LinearLayout root and six required children. These are
 * the block, copy, mute and unFollow rows plus the mute icon and the mute label. inflate creates
 * the view, attaches it if asked, then calls bind. bind looks the children up in a fixed order,
 * and each lookup runs only after the one before it succeeded. The first miss throws a
 * NullPointerException carrying that view's resource name. The root itself also serves as
 * bottomSheetContact.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetQueueBinding
{
    public final LinearLayout bottomSheetBlock;
    /**
     * This is the same object as rootView, because it is assigned from the root and not found by
     * id.
     */
    public final LinearLayout bottomSheetContact;
    public final LinearLayout bottomSheetCopy;
    public final LinearLayout bottomSheetMute;
    public final LinearLayout bottomSheetUnFollow;
    public final ImageView imgMute;
    private final LinearLayout rootView;
    public final TextView txtMute;
    
    private BottomSheetQueueBinding(final LinearLayout rootView, final LinearLayout bottomSheetBlock, final LinearLayout bottomSheetContact, final LinearLayout bottomSheetCopy, final LinearLayout bottomSheetMute, final LinearLayout bottomSheetUnFollow, final ImageView imgMute, final TextView txtMute) {
        this.rootView = rootView;
        this.bottomSheetBlock = bottomSheetBlock;
        this.bottomSheetContact = bottomSheetContact;
        this.bottomSheetCopy = bottomSheetCopy;
        this.bottomSheetMute = bottomSheetMute;
        this.bottomSheetUnFollow = bottomSheetUnFollow;
        this.imgMute = imgMute;
        this.txtMute = txtMute;
    }
    
    /**
     * A non-null result has passed all six lookups. Each failure path leaves through the single
     * throw at the end.
     */
    public static BottomSheetQueueBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.bottom_sheet_block;
        final LinearLayout bottomSheetBlock = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottom_sheet_block);
        if (bottomSheetBlock != null) {
            // The contact row is the root cast to LinearLayout, so it never fails the null check.
            // It can only fail the cast.
            final LinearLayout bottomSheetContact = (LinearLayout)view;
            // id moves ahead just before each lookup, so after a null it still holds that lookup's
            // id. For example, if block and copy are found but mute is null, id equals
            // bottom_sheet_mute and the exception names it.
            id = com.syrano.prdkerala.R.id.bottom_sheet_copy;
            final LinearLayout bottomSheetCopy = (LinearLayout)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.bottom_sheet_copy);
            if (bottomSheetCopy != null) {
                id = com.syrano.prdkerala.R.id.bottom_sheet_mute;
                final LinearLayout bottomSheetMute = (LinearLayout)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.bottom_sheet_mute);
                if (bottomSheetMute != null) {
                    id = com.syrano.prdkerala.R.id.bottom_sheet_unFollow;
                    final LinearLayout bottomSheetUnFollow = (LinearLayout)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.bottom_sheet_unFollow);
                    if (bottomSheetUnFollow != null) {
                        id = com.syrano.prdkerala.R.id.imgMute;
                        final ImageView imgMute = (ImageView)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.imgMute);
                        if (imgMute != null) {
                            id = com.syrano.prdkerala.R.id.txtMute;
                            final TextView txtMute = (TextView)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.txtMute);
                            if (txtMute != null) {
                                // The root goes in twice, once as rootView and once as the public
                                // bottomSheetContact field.
                                return new BottomSheetQueueBinding(bottomSheetContact, bottomSheetBlock, bottomSheetContact, bottomSheetCopy, bottomSheetMute, bottomSheetUnFollow, imgMute, txtMute);
                            }
                        }
                    }
                }
            }
        }
        // Every failed nested check falls through to here; a missing bottom_sheet_block leaves id
        // at its first value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static BottomSheetQueueBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflating detached and then calling addView keeps parent layout params. A null parent
     * with attachToParent true throws.
     */
    public static BottomSheetQueueBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.bottom_sheet_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the same root whether or not it was added to the parent.
        return bind(root);
    }
    
    /**
     * This is the root LinearLayout, identical to bottomSheetContact.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
