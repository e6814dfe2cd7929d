/*
 * Wraps the bottom_sheet_who layout: a ConstraintLayout root holding a required start-chat Button
 * and two TextViews. inflate creates the view, attaches it if asked, then calls bind. bind checks
 * the three children in order and throws a NullPointerException naming the first one not found;
 * otherwise it builds the holder.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetWhoBinding
{
    public final Button buttonStartChat;
    private final ConstraintLayout rootView;
    /**
     * Both text views are required, and bind fails if either is absent.
     */
    public final TextView textView3;
    public final TextView textView4;
    
    private BottomSheetWhoBinding(final ConstraintLayout rootView, final Button buttonStartChat, final TextView textView3, final TextView textView4) {
        this.rootView = rootView;
        this.buttonStartChat = buttonStartChat;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    
    public static BottomSheetWhoBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.buttonStartChat;
        // The lookup searches below view and yields null when the id is not found. The null is
        // caught by the check that follows.
        final Button button = (Button)ViewBindings.findChildViewById(view, R.id.buttonStartChat);
        if (button != null) {
            id = com.syrano.R.id.textView3;
            final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, com.syrano.R.id.textView3);
            if (textView3 != null) {
                // Set before the last lookup, so a missing textView4 is the view named in the
                // exception.
                id = com.syrano.R.id.textView4;
                final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, com.syrano.R.id.textView4);
                if (textView4 != null) {
                    // The root is cast only after all three children are found. A missing child is
                    // therefore reported before any ClassCastException from a root of the wrong
                    // type.
                    return new BottomSheetWhoBinding((ConstraintLayout)view, button, textView3, textView4);
                }
            }
        }
        // If the button is missing, id stays at buttonStartChat because no later assignment ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static BottomSheetWhoBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates without attaching, then adds to parent only when attachToParent is true. A null
     * parent is allowed only when attachToParent is false.
     */
    public static BottomSheetWhoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(com.syrano.R.layout.bottom_sheet_who, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the child checks whether or not the view was attached.
        return bind(root);
    }
    
    /**
     * This is the ConstraintLayout that bind received as view.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
