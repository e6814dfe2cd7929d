/*
 * Wraps the fragment_bookmark layout, whose root is a SwipeRefreshLayout holding a required
 * FrameLayout and RecyclerView. inflate creates the view, attaches it if asked, and calls bind.
 * bind looks up the two children in order and returns a holder in which the root appears as both
 * rootView and swipeRefreshLayout. A missing child raises a NullPointerException carrying its
 * resource name.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBookmarkBinding
{
    public final FrameLayout frameLayoutBookmark;
    public final RecyclerView recyclerView;
    private final SwipeRefreshLayout rootView;
    /**
     * This is the root itself, identical to rootView, and is not found by id.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    private FragmentBookmarkBinding(final SwipeRefreshLayout rootView, final FrameLayout frameLayoutBookmark, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.frameLayoutBookmark = frameLayoutBookmark;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    
    public static FragmentBookmarkBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.frameLayoutBookmark;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayoutBookmark);
        if (frameLayout != null) {
            id = R.id.recyclerView;
            // This lookup runs only when the FrameLayout was found.
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root is cast only after both children are found. A missing child is
                // therefore reported before a wrong root type.
                final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view;
                // swipeRefreshLayout is passed twice, filling both the rootView and the public
                // field.
                return new FragmentBookmarkBinding(swipeRefreshLayout, frameLayout, recyclerView, swipeRefreshLayout);
            }
        }
        // For example, with frameLayoutBookmark present and recyclerView absent, id was moved to
        // recyclerView before its lookup, so the message names recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static FragmentBookmarkBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates detached to keep parent layout params, then attaches explicitly. This requires
     * parent when attachToParent is true.
     */
    public static FragmentBookmarkBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(com.syrano.R.layout.fragment_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root in every case, after any addView.
        return bind(root);
    }
    
    /**
     * Returns the same SwipeRefreshLayout exposed as swipeRefreshLayout.
     */
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
