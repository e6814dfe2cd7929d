/*
 * Wraps the fragment_followed_users layout: a ConstraintLayout root with five required children.
 * These are a finish button, a progress bar, a users RecyclerView, a SwipeRefreshLayout and an
 * empty-state TextView. inflate produces the view, adds it to parent if asked, then calls bind.
 * bind resolves the children in that order, stops at the first miss and throws a
 * NullPointerException with that view's resource name. The SwipeRefreshLayout here is a child
 * found by id, not the root.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFollowedUsersBinding
{
    public final AppCompatButton buttonFinish;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerViewUsers;
    private final ConstraintLayout rootView;
    /**
     * This is a child found by id, distinct from the rootView ConstraintLayout.
     */
    public final SwipeRefreshLayout swipeRefreshLayoutUsers;
    public final TextView textViewEmpty;
    
    private FragmentFollowedUsersBinding(final ConstraintLayout rootView, final AppCompatButton buttonFinish, final ProgressBar progressBar, final RecyclerView recyclerViewUsers, final SwipeRefreshLayout swipeRefreshLayoutUsers, final TextView textViewEmpty) {
        this.rootView = rootView;
        this.buttonFinish = buttonFinish;
        this.progressBar = progressBar;
        this.recyclerViewUsers = recyclerViewUsers;
        this.swipeRefreshLayoutUsers = swipeRefreshLayoutUsers;
        this.textViewEmpty = textViewEmpty;
    }
    
    public static FragmentFollowedUsersBinding bind(final View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.buttonFinish;
        // findChildViewById returns null when no view below the root has this id. The null check
        // that follows turns that into the exception at the end.
        final AppCompatButton buttonFinish = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.buttonFinish);
        if (buttonFinish != null) {
            id = R.id.progressBar;
            // This lookup is reached only when buttonFinish exists. Each later lookup likewise
            // depends on every earlier one.
            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.recyclerViewUsers;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerViewUsers);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayoutUsers;
                    // Set and looked up fourth. A miss here leaves id at swipeRefreshLayoutUsers,
                    // so the message names it.
                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipeRefreshLayoutUsers);
                    if (swipeRefreshLayout != null) {
                        id = R.id.textViewEmpty;
                        final TextView textViewEmpty = (TextView)ViewBindings.findChildViewById(view, R.id.textViewEmpty);
                        if (textViewEmpty != null) {
                            // The root is cast only once all five children are found. A wrong root
                            // type surfaces as ClassCastException only after the child checks
                            // pass.
                            return new FragmentFollowedUsersBinding((ConstraintLayout)view, buttonFinish, progressBar, recyclerView, swipeRefreshLayout, textViewEmpty);
                        }
                    }
                }
            }
        }
        // For example, if the button and progress bar are found but recyclerViewUsers is null, id
        // holds recyclerViewUsers and the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static FragmentFollowedUsersBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflation never attaches. Attachment happens through addView only when requested, which
     * needs a non-null parent.
     */
    public static FragmentFollowedUsersBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(com.syrano.R.layout.fragment_followed_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the root whether or not it was attached.
        return bind(root);
    }
    
    /**
     * This is the ConstraintLayout that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
