/*
 * Binds R.layout.fragment_entries, whose root is a CoordinatorLayout, to four child views: a
 * FloatingActionButton, a ProgressBar, a RecyclerView and a LinearLayout. inflate builds the tree
 * and passes its root to bind. bind either returns a binding with every field set or throws,
 * naming the first view it could not find.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draronex.gratitudejournal.R;

public final class FragmentEntriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final LinearLayout vgEmptyState;

  private FragmentEntriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvItems, @NonNull LinearLayout vgEmptyState) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.vgEmptyState = vgEmptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that container
    // without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_entries, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. For example,
    // if fab and progressBar are found but rvItems is not, the error names rvItems and
    // vgEmptyState is never searched.
    missingId: {
      id = R.id.fab;
      // The lookup's generic result is cast on assignment, so a view of another class at this id
      // raises ClassCastException rather than returning null.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.vgEmptyState;
      LinearLayout vgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vgEmptyState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentEntriesBinding((CoordinatorLayout) rootView, fab, progressBar, rvItems,
          vgEmptyState);
    }
    // This is reached only through a break; the leftover id becomes a readable resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
