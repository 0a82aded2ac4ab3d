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

/**
 * Typed access to the tag_body1 layout: a tvName label in a LinearLayout root, also exposed as
 * vgTag (the body the code tints with the tag's colour).
 */
public final class TagBody1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vgTag;

  private TagBody1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull LinearLayout vgTag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vgTag = vgTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes of the root in XML are not applied.
   */
  @NonNull
  public static TagBody1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagBody1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.tag_body1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagBody1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a missing view break out with id still holding its identifier for
    // the error below.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // vgTag is the root view itself, so it needs no lookup; inside an include the root carries
      // the include's id instead.
      LinearLayout vgTag = (LinearLayout) rootView;

      // The cast throws ClassCastException if the layout's root is ever changed from a
      // LinearLayout.
      return new TagBody1Binding((LinearLayout) rootView, tvName, vgTag);
    }
    // getResourceName turns the id into package:type/name text so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
