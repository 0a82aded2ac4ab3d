/*
 * Binds the item_tag_with_remove layout, a LinearLayout root holding a name TextView and a
 * FrameLayout remove container, and exposes both as fields. The inflate overloads end in bind,
 * which resolves tvName and then vgRemove. It throws for the first absent one instead of returning
 * a partial binding.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemTagWithRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout vgRemove;

  private ItemTagWithRemoveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull FrameLayout vgRemove) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vgRemove = vgRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagWithRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagWithRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The manual addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_with_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagWithRemoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search. So when tvName is found and vgRemove is not, the
    // exception text is built from the resource name of R.id.vgRemove.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vgRemove;
      FrameLayout vgRemove = ViewBindings.findChildViewById(rootView, id);
      if (vgRemove == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException
      // after both children were found.
      return new ItemTagWithRemoveBinding((LinearLayout) rootView, tvName, vgRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
