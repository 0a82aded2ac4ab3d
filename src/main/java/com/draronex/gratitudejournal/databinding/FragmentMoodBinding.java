/*
 * Binds the fragment_mood layout, with a LinearLayout root, to typed fields: a title, twelve
 * vgMood frames, nine ivPremium icons and the groupPremiumIcons group. inflate builds the layout
 * and hands its root to bind, and bind can also be called on a tree already built. bind fetches
 * every view by id in a fixed order and stops at the first one that is absent. It passes the full
 * set to the private constructor only when all were found, so every exposed field is non-null and
 * fixed for the life of the binding.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * groupPremiumIcons is a ConstraintLayout Group, a helper view that applies settings such as
   * visibility to the views it references. It is looked up and required like any other view.
   */
  @NonNull
  public final Group groupPremiumIcons;

  /**
   * Icon fields exist for numbers 1 to 6 and 10 to 12 only, so no ivPremium field shares the
   * numbers 7 to 9 of vgMood7 to vgMood9. Code that pairs icons with frames by number must allow
   * for that gap.
   */
  @NonNull
  public final ImageView ivPremium1;

  @NonNull
  public final ImageView ivPremium10;

  @NonNull
  public final ImageView ivPremium11;

  @NonNull
  public final ImageView ivPremium12;

  @NonNull
  public final ImageView ivPremium2;

  @NonNull
  public final ImageView ivPremium3;

  @NonNull
  public final ImageView ivPremium4;

  @NonNull
  public final ImageView ivPremium5;

  @NonNull
  public final ImageView ivPremium6;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve frames, vgMood1 to vgMood12, are each held in a separate field rather than an array, so
   * code handling all of them must name each field.
   */
  @NonNull
  public final FrameLayout vgMood1;

  @NonNull
  public final FrameLayout vgMood10;

  @NonNull
  public final FrameLayout vgMood11;

  @NonNull
  public final FrameLayout vgMood12;

  @NonNull
  public final FrameLayout vgMood2;

  @NonNull
  public final FrameLayout vgMood3;

  @NonNull
  public final FrameLayout vgMood4;

  @NonNull
  public final FrameLayout vgMood5;

  @NonNull
  public final FrameLayout vgMood6;

  @NonNull
  public final FrameLayout vgMood7;

  @NonNull
  public final FrameLayout vgMood8;

  @NonNull
  public final FrameLayout vgMood9;

  /**
   * Parameters follow the text order of the names (ivPremium1, ivPremium10, ivPremium11,
   * ivPremium12, then ivPremium2), not numeric order, and bind passes its arguments in the same
   * order. With nine ImageView and twelve FrameLayout parameters side by side, a swap still
   * compiles but binds the wrong view to a field.
   */
  private FragmentMoodBinding(@NonNull LinearLayout rootView, @NonNull Group groupPremiumIcons,
      @NonNull ImageView ivPremium1, @NonNull ImageView ivPremium10,
      @NonNull ImageView ivPremium11, @NonNull ImageView ivPremium12,
      @NonNull ImageView ivPremium2, @NonNull ImageView ivPremium3,
      @NonNull ImageView ivPremium4, @NonNull ImageView ivPremium5,
      @NonNull ImageView ivPremium6, @NonNull TextView tvTitle, @NonNull FrameLayout vgMood1,
      @NonNull FrameLayout vgMood10, @NonNull FrameLayout vgMood11, @NonNull FrameLayout vgMood12,
      @NonNull FrameLayout vgMood2, @NonNull FrameLayout vgMood3, @NonNull FrameLayout vgMood4,
      @NonNull FrameLayout vgMood5, @NonNull FrameLayout vgMood6, @NonNull FrameLayout vgMood7,
      @NonNull FrameLayout vgMood8, @NonNull FrameLayout vgMood9) {
    this.rootView = rootView;
    this.groupPremiumIcons = groupPremiumIcons;
    this.ivPremium1 = ivPremium1;
    this.ivPremium10 = ivPremium10;
    this.ivPremium11 = ivPremium11;
    this.ivPremium12 = ivPremium12;
    this.ivPremium2 = ivPremium2;
    this.ivPremium3 = ivPremium3;
    this.ivPremium4 = ivPremium4;
    this.ivPremium5 = ivPremium5;
    this.ivPremium6 = ivPremium6;
    this.tvTitle = tvTitle;
    this.vgMood1 = vgMood1;
    this.vgMood10 = vgMood10;
    this.vgMood11 = vgMood11;
    this.vgMood12 = vgMood12;
    this.vgMood2 = vgMood2;
    this.vgMood3 = vgMood3;
    this.vgMood4 = vgMood4;
    this.vgMood5 = vgMood5;
    this.vgMood6 = vgMood6;
    this.vgMood7 = vgMood7;
    this.vgMood8 = vgMood8;
    this.vgMood9 = vgMood9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater gets parent only to build the root's
   * LayoutParams and is always told not to attach, so bind receives the layout root itself.
   */
  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always names the view being sought, which is what
    // the error message reports.
    int id;
    // The 23 lookups run in order and the first null breaks out. For example, if ivPremium10 and
    // vgMood3 are both absent, only ivPremium10 is named, and vgMood3 is never looked up.
    missingId: {
      id = R.id.groupPremiumIcons;
      Group groupPremiumIcons = ViewBindings.findChildViewById(rootView, id);
      if (groupPremiumIcons == null) {
        break missingId;
      }

      id = R.id.ivPremium1;
      ImageView ivPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium1 == null) {
        break missingId;
      }

      id = R.id.ivPremium10;
      ImageView ivPremium10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium10 == null) {
        break missingId;
      }

      id = R.id.ivPremium11;
      ImageView ivPremium11 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium11 == null) {
        break missingId;
      }

      id = R.id.ivPremium12;
      ImageView ivPremium12 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium12 == null) {
        break missingId;
      }

      id = R.id.ivPremium2;
      ImageView ivPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium2 == null) {
        break missingId;
      }

      id = R.id.ivPremium3;
      ImageView ivPremium3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium3 == null) {
        break missingId;
      }

      id = R.id.ivPremium4;
      ImageView ivPremium4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium4 == null) {
        break missingId;
      }

      id = R.id.ivPremium5;
      ImageView ivPremium5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium5 == null) {
        break missingId;
      }

      id = R.id.ivPremium6;
      ImageView ivPremium6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium6 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgMood1;
      FrameLayout vgMood1 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood1 == null) {
        break missingId;
      }

      id = R.id.vgMood10;
      FrameLayout vgMood10 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood10 == null) {
        break missingId;
      }

      id = R.id.vgMood11;
      FrameLayout vgMood11 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood11 == null) {
        break missingId;
      }

      id = R.id.vgMood12;
      FrameLayout vgMood12 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood12 == null) {
        break missingId;
      }

      id = R.id.vgMood2;
      FrameLayout vgMood2 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood2 == null) {
        break missingId;
      }

      id = R.id.vgMood3;
      FrameLayout vgMood3 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood3 == null) {
        break missingId;
      }

      id = R.id.vgMood4;
      FrameLayout vgMood4 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood4 == null) {
        break missingId;
      }

      id = R.id.vgMood5;
      FrameLayout vgMood5 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood5 == null) {
        break missingId;
      }

      id = R.id.vgMood6;
      FrameLayout vgMood6 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood6 == null) {
        break missingId;
      }

      id = R.id.vgMood7;
      FrameLayout vgMood7 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood7 == null) {
        break missingId;
      }

      id = R.id.vgMood8;
      FrameLayout vgMood8 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood8 == null) {
        break missingId;
      }

      id = R.id.vgMood9;
      FrameLayout vgMood9 = ViewBindings.findChildViewById(rootView, id);
      if (vgMood9 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the given root is of another type.
      return new FragmentMoodBinding((LinearLayout) rootView, groupPremiumIcons, ivPremium1,
          ivPremium10, ivPremium11, ivPremium12, ivPremium2, ivPremium3, ivPremium4, ivPremium5,
          ivPremium6, tvTitle, vgMood1, vgMood10, vgMood11, vgMood12, vgMood2, vgMood3, vgMood4,
          vgMood5, vgMood6, vgMood7, vgMood8, vgMood9);
    }
    // Only the break path gets here; getResourceName converts the numeric id to its resource name
    // so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
