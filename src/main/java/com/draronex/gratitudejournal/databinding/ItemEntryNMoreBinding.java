/*
 * Binds item_entry_n_more, whose root view is itself the TextView tvMore. No child lookup is
 * needed, so the binding cannot fail on a missing id.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draronex.gratitudejournal.R;

public final class ItemEntryNMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMore;

  private ItemEntryNMoreBinding(@NonNull TextView rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryNMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryNMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entry_n_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryNMoreBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of id lookups; it throws with the message rootView
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMore and the root are the same object. A root that is not a TextView throws a
    // ClassCastException here.
    TextView tvMore = (TextView) rootView;

    return new ItemEntryNMoreBinding((TextView) rootView, tvMore);
  }
}
