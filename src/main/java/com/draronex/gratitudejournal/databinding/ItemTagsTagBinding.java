/*
 * Binds the item_tags_tag layout, a ConstraintLayout root with an included tag layout and a
 * FrameLayout container. It exposes the include as a nested TagBody1Binding and the container as
 * vgMore. Inflation passes into bind, which wraps the include first and then looks up vgMore.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemTagsTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagBody1Binding includeTag;

  @NonNull
  public final FrameLayout vgMore;

  private ItemTagsTagBinding(@NonNull ConstraintLayout rootView, @NonNull TagBody1Binding includeTag,
      @NonNull FrameLayout vgMore) {
    this.rootView = rootView;
    this.includeTag = includeTag;
    this.vgMore = vgMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tags_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeTag;
      // A missing include stops the lookups before TagBody1Binding.bind runs. When it is present,
      // the nested binding is created and only then is vgMore searched, so an absent vgMore
      // reports R.id.vgMore.
      View includeTag = ViewBindings.findChildViewById(rootView, id);
      if (includeTag == null) {
        break missingId;
      }
      TagBody1Binding binding_includeTag = TagBody1Binding.bind(includeTag);

      id = R.id.vgMore;
      FrameLayout vgMore = ViewBindings.findChildViewById(rootView, id);
      if (vgMore == null) {
        break missingId;
      }

      return new ItemTagsTagBinding((ConstraintLayout) rootView, binding_includeTag, vgMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
