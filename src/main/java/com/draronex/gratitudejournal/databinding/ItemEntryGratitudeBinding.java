/*
 * Wraps the item_entry_gratitude layout, a LinearLayout root holding one required TextView.
 * inflate builds the tree, and bind resolves tvGratitude by id, throwing a NullPointerException
 * with its resource name when it is absent.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemEntryGratitudeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGratitude;

  private ItemEntryGratitudeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGratitude) {
    this.rootView = rootView;
    this.tvGratitude = tvGratitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only. When attachToParent is true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entry_gratitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryGratitudeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.tvGratitude when the block is exited, so that is
    // always the name reported.
    missingId: {
      id = R.id.tvGratitude;
      TextView tvGratitude = ViewBindings.findChildViewById(rootView, id);
      if (tvGratitude == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else a ClassCastException is thrown.
      return new ItemEntryGratitudeBinding((LinearLayout) rootView, tvGratitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
