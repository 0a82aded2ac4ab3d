/*
 * Binds the item_tag_color layout, a LinearLayout root with a name TextView and two ImageViews,
 * one for a color and one for a check mark. bind resolves the three children in order and then
 * reuses the root as vgRoot, so vgRoot and getRoot refer to one view. A failed lookup stops the
 * sequence and throws for that id.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemTagColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vgRoot;

  private ItemTagColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivColor, @NonNull TextView tvName, @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivColor = ivColor;
    this.tvName = tvName;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is done below with addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_tag_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivCheck, then ivColor, then tvName. If ivCheck and ivColor resolve but tvName
    // does not, id is R.id.tvName at the break and the message names it.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // vgRoot is not searched for; it is the root, cast, so it can never be reported missing.
      LinearLayout vgRoot = (LinearLayout) rootView;

      return new ItemTagColorBinding((LinearLayout) rootView, ivCheck, ivColor, tvName, vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
