/*
 * Binds the item_stats_tags layout: a ConstraintLayout root that contains a ConstraintLayout Flow
 * helper. The root is published both through getRoot and as vgRoot, so both give the same
 * ConstraintLayout. bind only needs the flow lookup to succeed.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemStatsTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout vgRoot;

  private ItemStatsTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ConstraintLayout vgRoot) {
    this.rootView = rootView;
    this.flow = flow;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params. addView afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stats_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // No lookup is made for vgRoot: it is rootView itself, cast, so it cannot be missing. It and
      // getRoot() always return the same object.
      ConstraintLayout vgRoot = (ConstraintLayout) rootView;

      return new ItemStatsTagsBinding((ConstraintLayout) rootView, flow, vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
