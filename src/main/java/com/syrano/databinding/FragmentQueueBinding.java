/*
 * Binds the fragment_queue layout, a FrameLayout root with a progress bar, a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. Inflation uses the layout from com.syrano.R and then calls
 * bind. bind resolves the three children in order and throws as soon as one is absent, naming its
 * id.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrano.richlink.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentQueueBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressCircular;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentQueueBinding(FrameLayout rootView, ProgressBar progressCircular,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static FragmentQueueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentQueueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent set the root's layout parameters;
    // attachment happens only through addView below.
    View root = inflater.inflate(com.syrano.R.layout.fragment_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is not a FrameLayout but has all three children still fails here, at the final
   * cast, with a ClassCastException.
   */
  public static FragmentQueueBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // progress_circular comes from the imported R, while the recycler view and refresh layout
      // ids come from com.syrano.prdkerala.R.
      id = R.id.progress_circular;
      ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = com.syrano.prdkerala.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.syrano.prdkerala.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentQueueBinding((FrameLayout) rootView, progressCircular, recyclerView, swipeRefreshLayout);
    }
    // id holds the int from whichever R class the failed lookup used, and getResourceName turns it
    // into a full resource name, for example the recycler view's when that is the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
