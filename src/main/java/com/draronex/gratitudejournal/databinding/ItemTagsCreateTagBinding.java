/*
 * Binds the item_tags_create_tag layout: a ConstraintLayout root holding an included tag layout,
 * an ImageView and a TextView. The included part is wrapped as a nested TagBody1Binding, so its
 * own views are reached through includeTag. bind resolves the include first, then ivCrown and
 * tvCreate, and throws naming the first id not found.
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

public final class ItemTagsCreateTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagBody1Binding includeTag;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvCreate;

  private ItemTagsCreateTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagBody1Binding includeTag, @NonNull ImageView ivCrown, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.includeTag = includeTag;
    this.ivCrown = ivCrown;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsCreateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. The addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tags_create_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsCreateTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeTag;
      // The include is fetched as a plain View because its own children are resolved by
      // TagBody1Binding.bind on the following line. That nested binding is built before ivCrown
      // and tvCreate are checked.
      View includeTag = ViewBindings.findChildViewById(rootView, id);
      if (includeTag == null) {
        break missingId;
      }
      TagBody1Binding binding_includeTag = TagBody1Binding.bind(includeTag);

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new ItemTagsCreateTagBinding((ConstraintLayout) rootView, binding_includeTag, ivCrown,
          tvCreate);
    }
    // getResourceName turns the stored id into its resource name for the message, for example the
    // tvCreate id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
