/*
 * Binds the fragment_tags layout to typed fields under a LinearLayout root: a search EditText, a
 * Flow helper, a RecyclerView and a ConstraintLayout group. inflate creates the views and hands
 * the root to bind, and bind can also be called directly with an existing root. Lookups run in a
 * fixed order and stop at the first missing view, which is then reported by resource name.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ConstraintLayout vgTagsGroup;

  private FragmentTagsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchText,
      @NonNull Flow flow, @NonNull RecyclerView rvItems, @NonNull ConstraintLayout vgTagsGroup) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.flow = flow;
    this.rvItems = rvItems;
    this.vgTagsGroup = vgTagsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies only layout params. When attachToParent
    // is true the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run etSearchText, flow, rvItems, then vgTagsGroup. If both flow and vgTagsGroup are
    // absent, the message names only flow, because the block exits on the first null.
    missingId: {
      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.vgTagsGroup;
      ConstraintLayout vgTagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vgTagsGroup == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root passed in to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new FragmentTagsBinding((LinearLayout) rootView, etSearchText, flow, rvItems,
          vgTagsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
