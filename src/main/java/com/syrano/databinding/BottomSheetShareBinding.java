/*
 * Wraps the bottom_sheet_share layout. Its LinearLayout root is exposed as both rootView and
 * frameLayout. Six children are required: the app logo, the Syrano logo, the background
 * RelativeLayout, and three text views for the post description, profile name and shared-from
 * line. inflate builds the view, attaches it on request, and calls bind. bind casts the root
 * first, then resolves the children in that order and throws a NullPointerException naming the
 * first one absent.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetShareBinding
{
    /**
     * Despite the name, this holds the root LinearLayout, the same object as rootView.
     */
    public final LinearLayout frameLayout;
    public final ImageView imageViewAppLogo;
    public final ImageView imageViewSyranoLogo;
    public final RelativeLayout relativeLayoutBackground;
    private final LinearLayout rootView;
    public final TextView textViewPostDescription;
    public final TextView textViewProfileName;
    public final TextView textViewSharedFrom;
    
    private BottomSheetShareBinding(final LinearLayout rootView, final LinearLayout frameLayout, final ImageView imageViewAppLogo, final ImageView imageViewSyranoLogo, final RelativeLayout relativeLayoutBackground, final TextView textViewPostDescription, final TextView textViewProfileName, final TextView textViewSharedFrom) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageViewAppLogo = imageViewAppLogo;
        this.imageViewSyranoLogo = imageViewSyranoLogo;
        this.relativeLayoutBackground = relativeLayoutBackground;
        this.textViewPostDescription = textViewPostDescription;
        this.textViewProfileName = textViewProfileName;
        this.textViewSharedFrom = textViewSharedFrom;
    }
    
    public static BottomSheetShareBinding bind(final View view) {
        // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
        // ClassCastException even when every child exists.
        final LinearLayout frameLayout = (LinearLayout)view;
        // id holds the view being looked up, for the error message
        int id = R.id.imageViewAppLogo;
        final ImageView imageViewAppLogo = (ImageView)ViewBindings.findChildViewById(view, R.id.imageViewAppLogo);
        if (imageViewAppLogo != null) {
            // id is set just before each lookup, so a null result leaves id pointing at the view
            // that was missing.
            id = R.id.imageViewSyranoLogo;
            final ImageView imageViewSyranoLogo = (ImageView)ViewBindings.findChildViewById(view, R.id.imageViewSyranoLogo);
            if (imageViewSyranoLogo != null) {
                id = com.syrano.prdkerala.R.id.relativeLayoutBackground;
                final RelativeLayout relativeLayoutBackground = (RelativeLayout)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.relativeLayoutBackground);
                if (relativeLayoutBackground != null) {
                    id = com.syrano.prdkerala.R.id.textViewPostDescription;
                    final TextView textViewPostDescription = (TextView)ViewBindings.findChildViewById(view, com.syrano.prdkerala.R.id.textViewPostDescription);
                    if (textViewPostDescription != null) {
                        id = R.id.textViewProfileName;
                        final TextView textViewProfileName = (TextView)ViewBindings.findChildViewById(view, R.id.textViewProfileName);
                        if (textViewProfileName != null) {
                            id = R.id.textViewSharedFrom;
                            final TextView textViewSharedFrom = (TextView)ViewBindings.findChildViewById(view, R.id.textViewSharedFrom);
                            if (textViewSharedFrom != null) {
                                // frameLayout is passed twice because the root fills both the
                                // rootView and frameLayout slots.
                                return new BottomSheetShareBinding(frameLayout, frameLayout, imageViewAppLogo, imageViewSyranoLogo, relativeLayoutBackground, textViewPostDescription, textViewProfileName, textViewSharedFrom);
                            }
                        }
                    }
                }
            }
        }
        // For example, if both logos and the background are found but textViewPostDescription is
        // null, id was last set to textViewPostDescription and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static BottomSheetShareBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent, so no attaching takes place.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates detached so layout params come from parent, then attaches by hand when asked.
     * That path needs a non-null parent.
     */
    public static BottomSheetShareBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is always handed to bind, and any missing child surfaces as an exception here.
        return bind(root);
    }
    
    /**
     * Returns the root, which is the same object exposed as frameLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
