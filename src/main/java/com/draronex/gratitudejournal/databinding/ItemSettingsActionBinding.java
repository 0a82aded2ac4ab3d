/*
 * Binds the item_settings_action layout: a ConstraintLayout root with a premium ImageView and a
 * title TextView. inflate inflates the layout and delegates to bind, which looks up ivPremium then
 * tvTitle and throws naming the first one missing.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemSettingsActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremium, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true the root
    // is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_settings_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message: if both views are missing, only ivPremium is reported, since
    // its check runs first.
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root given to bind to be a ConstraintLayout; other root types throw a
      // ClassCastException.
      return new ItemSettingsActionBinding((ConstraintLayout) rootView, ivPremium, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
