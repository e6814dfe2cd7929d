/*
 * Wraps the fragment_home layout: a FrameLayout root holding two extended FABs, an included pinned
 * layout, a LinearLayout, a circular progress bar, a RecyclerView, a SwipeRefreshLayout and a
 * see-new TextView, all required. inflate builds the view, attaches it on request, and calls bind.
 * bind resolves the children in that order. The included layout is wrapped by
 * LayoutPinnedBinding.bind, which runs as a nested step in the middle of the chain. A missing
 * direct child ends in a NullPointerException naming it.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding
{
    public final ExtendedFloatingActionButton emergencyFAB;
    public final ExtendedFloatingActionButton hospitalFAB;
    /**
     * This holds a nested binding object for the included layout, not a View. Its own fields reach
     * the views inside the include.
     */
    public final LayoutPinnedBinding includeMeLayout;
    public final LinearLayout linearLayout;
    public final ProgressBar progressCircular;
    public final RecyclerView recyclerView;
    /**
     * The FrameLayout root, which is cast only after every child check passes.
     */
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textViewSeeNew;
    
    private FragmentHomeBinding(final FrameLayout rootView, final ExtendedFloatingActionButton emergencyFAB, final ExtendedFloatingActionButton hospitalFAB, final LayoutPinnedBinding includeMeLayout, final LinearLayout linearLayout, final ProgressBar progressCircular, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout, final TextView textViewSeeNew) {
        this.rootView = rootView;
        this.emergencyFAB = emergencyFAB;
        this.hospitalFAB = hospitalFAB;
        this.includeMeLayout = includeMeLayout;
        this.linearLayout = linearLayout;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewSeeNew = textViewSeeNew;
    }
    
    public static FragmentHomeBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.emergencyFAB;
        final ExtendedFloatingActionButton emergencyFAB = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(view, R.id.emergencyFAB);
        if (emergencyFAB != null) {
            id = R.id.hospitalFAB;
            final ExtendedFloatingActionButton hospitalFAB = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(view, R.id.hospitalFAB);
            if (hospitalFAB != null) {
                id = com.syrano.R.id.include_me_layout;
                // The include root is fetched as a plain View and handed to
                // LayoutPinnedBinding.bind, which builds the nested holder.
                final View child = ViewBindings.findChildViewById(view, com.syrano.R.id.include_me_layout);
                if (child != null) {
                    // Anything thrown inside LayoutPinnedBinding.bind leaves this method directly,
                    // without reaching the message at the end. The lookups after this call run
                    // only if it returns normally.
                    final LayoutPinnedBinding includeMeLayout = LayoutPinnedBinding.bind(child);
                    id = com.syrano.R.id.linearLayout;
                    final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, com.syrano.R.id.linearLayout);
                    if (linearLayout != null) {
                        // id is set before each remaining lookup, so a null leaves it naming that
                        // view.
                        id = com.syrano.richlink.R.id.progress_circular;
                        final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, com.syrano.richlink.R.id.progress_circular);
                        if (progressBar != null) {
                            id = R.id.recyclerView;
                            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.swipeRefreshLayout;
                                final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                                if (swipeRefreshLayout != null) {
                                    id = R.id.textViewSeeNew;
                                    final TextView textViewSeeNew = (TextView)ViewBindings.findChildViewById(view, R.id.textViewSeeNew);
                                    if (textViewSeeNew != null) {
                                        // The root cast comes last. A FrameLayout mismatch is
                                        // therefore seen only when all eight children exist.
                                        return new FragmentHomeBinding((FrameLayout)view, emergencyFAB, hospitalFAB, includeMeLayout, linearLayout, progressBar, recyclerView, swipeRefreshLayout, textViewSeeNew);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both FABs and the include are found but linearLayout is null, id was
        // last set to linearLayout and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static FragmentHomeBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates detached so layout params come from parent, and attaches only if asked.
     * parent must be non-null in that case.
     */
    public static FragmentHomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(com.syrano.R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, and it binds the included layout as part of its checks.
        return bind(root);
    }
    
    /**
     * Returns the root FrameLayout that bind received.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
