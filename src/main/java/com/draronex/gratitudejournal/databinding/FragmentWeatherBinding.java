/*
 * Gives typed access to the fragment_weather layout under a LinearLayout root: a title TextView,
 * twelve FrameLayout containers, nine premium ImageViews and a constraint Group. Every one of
 * these 23 views is required; bind looks them up by id one after another and builds the binding
 * only when all are found. inflate produces the root and delegates to bind, so both entry points
 * share the same checks. Fields are final and set once in the private constructor, so a binding
 * always refers to the one view tree it was built from.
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

public final class FragmentWeatherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type, matching the cast done in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupPremiumIcons;

  /**
   * The ImageView fields are numbered 1, 2, 3, 4, 5, 6, 10, 11 and 12; there are no ivPremium7 to
   * ivPremium9 fields.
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
   * The FrameLayout fields run without gaps from vgWeather1 to vgWeather12.
   */
  @NonNull
  public final FrameLayout vgWeather1;

  @NonNull
  public final FrameLayout vgWeather10;

  @NonNull
  public final FrameLayout vgWeather11;

  @NonNull
  public final FrameLayout vgWeather12;

  @NonNull
  public final FrameLayout vgWeather2;

  @NonNull
  public final FrameLayout vgWeather3;

  @NonNull
  public final FrameLayout vgWeather4;

  @NonNull
  public final FrameLayout vgWeather5;

  @NonNull
  public final FrameLayout vgWeather6;

  @NonNull
  public final FrameLayout vgWeather7;

  @NonNull
  public final FrameLayout vgWeather8;

  @NonNull
  public final FrameLayout vgWeather9;

  /**
   * Parameters follow the same order as the lookups in bind, where numbered names sort as text (1,
   * 10, 11, 12, 2, ...). A new view must be added at matching positions here and in the
   * constructor call.
   */
  private FragmentWeatherBinding(@NonNull LinearLayout rootView, @NonNull Group groupPremiumIcons,
      @NonNull ImageView ivPremium1, @NonNull ImageView ivPremium10, @NonNull ImageView ivPremium11,
      @NonNull ImageView ivPremium12, @NonNull ImageView ivPremium2, @NonNull ImageView ivPremium3,
      @NonNull ImageView ivPremium4, @NonNull ImageView ivPremium5, @NonNull ImageView ivPremium6,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgWeather1, @NonNull FrameLayout vgWeather10,
      @NonNull FrameLayout vgWeather11, @NonNull FrameLayout vgWeather12,
      @NonNull FrameLayout vgWeather2, @NonNull FrameLayout vgWeather3,
      @NonNull FrameLayout vgWeather4, @NonNull FrameLayout vgWeather5,
      @NonNull FrameLayout vgWeather6, @NonNull FrameLayout vgWeather7,
      @NonNull FrameLayout vgWeather8, @NonNull FrameLayout vgWeather9) {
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
    this.vgWeather1 = vgWeather1;
    this.vgWeather10 = vgWeather10;
    this.vgWeather11 = vgWeather11;
    this.vgWeather12 = vgWeather12;
    this.vgWeather2 = vgWeather2;
    this.vgWeather3 = vgWeather3;
    this.vgWeather4 = vgWeather4;
    this.vgWeather5 = vgWeather5;
    this.vgWeather6 = vgWeather6;
    this.vgWeather7 = vgWeather7;
    this.vgWeather8 = vgWeather8;
    this.vgWeather9 = vgWeather9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens manually when
    // attachToParent is true, and that path needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a null causes the break it still holds the id
    // that failed. The message after the block reports that id and only that id, even if later
    // views are missing too.
    missingId: {
      // Checks start with the Group and then follow name order. Since ivPremium10 is checked
      // before ivPremium2, a layout missing both reports ivPremium10.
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

      // tvTitle is checked between the premium icons and the weather containers, so a layout
      // lacking both it and vgWeather1 reports tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve containers are checked in text order of their names: 1, 10, 11, 12, then 2
      // through 9.
      id = R.id.vgWeather1;
      FrameLayout vgWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather1 == null) {
        break missingId;
      }

      id = R.id.vgWeather10;
      FrameLayout vgWeather10 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather10 == null) {
        break missingId;
      }

      id = R.id.vgWeather11;
      FrameLayout vgWeather11 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather11 == null) {
        break missingId;
      }

      id = R.id.vgWeather12;
      FrameLayout vgWeather12 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather12 == null) {
        break missingId;
      }

      id = R.id.vgWeather2;
      FrameLayout vgWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather2 == null) {
        break missingId;
      }

      id = R.id.vgWeather3;
      FrameLayout vgWeather3 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather3 == null) {
        break missingId;
      }

      id = R.id.vgWeather4;
      FrameLayout vgWeather4 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather4 == null) {
        break missingId;
      }

      id = R.id.vgWeather5;
      FrameLayout vgWeather5 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather5 == null) {
        break missingId;
      }

      id = R.id.vgWeather6;
      FrameLayout vgWeather6 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather6 == null) {
        break missingId;
      }

      id = R.id.vgWeather7;
      FrameLayout vgWeather7 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather7 == null) {
        break missingId;
      }

      id = R.id.vgWeather8;
      FrameLayout vgWeather8 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather8 == null) {
        break missingId;
      }

      id = R.id.vgWeather9;
      FrameLayout vgWeather9 = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather9 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. Argument order must match the
      // constructor's parameter list exactly, because many arguments share a type and a swap would
      // still compile.
      return new FragmentWeatherBinding((LinearLayout) rootView, groupPremiumIcons, ivPremium1,
          ivPremium10, ivPremium11, ivPremium12, ivPremium2, ivPremium3, ivPremium4, ivPremium5,
          ivPremium6, tvTitle, vgWeather1, vgWeather10, vgWeather11, vgWeather12, vgWeather2,
          vgWeather3, vgWeather4, vgWeather5, vgWeather6, vgWeather7, vgWeather8, vgWeather9);
    }
    // getResourceName turns the int id into its package:type/name form for the message, so a
    // missing vgWeather7 is reported by that resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
