/*
 * Binds R.layout.fragment_create_password: a LinearLayout root holding a GridLayout, four
 * ImageViews ivDot1 to ivDot4, a TextView, and twelve FrameLayouts, namely vgNumber0 to vgNumber9
 * plus vgBackspace and vgFingerprint. inflate builds the tree and hands its root to bind. bind
 * resolves all eighteen child views by id in a fixed order and either returns a fully populated
 * binding or throws, so every field of a returned instance is non-null.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final FrameLayout vgBackspace;

  @NonNull
  public final FrameLayout vgFingerprint;

  @NonNull
  public final FrameLayout vgNumber0;

  @NonNull
  public final FrameLayout vgNumber1;

  @NonNull
  public final FrameLayout vgNumber2;

  @NonNull
  public final FrameLayout vgNumber3;

  @NonNull
  public final FrameLayout vgNumber4;

  @NonNull
  public final FrameLayout vgNumber5;

  @NonNull
  public final FrameLayout vgNumber6;

  @NonNull
  public final FrameLayout vgNumber7;

  @NonNull
  public final FrameLayout vgNumber8;

  @NonNull
  public final FrameLayout vgNumber9;

  /**
   * The constructor is private, so instances come only from bind. The twelve FrameLayout
   * parameters share one type, so a swapped argument in that call still compiles but would, for
   * example, put the view with id vgNumber4 into the vgNumber3 field.
   */
  private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull ImageView ivDot3, @NonNull ImageView ivDot4, @NonNull TextView tvText,
      @NonNull FrameLayout vgBackspace, @NonNull FrameLayout vgFingerprint,
      @NonNull FrameLayout vgNumber0, @NonNull FrameLayout vgNumber1,
      @NonNull FrameLayout vgNumber2, @NonNull FrameLayout vgNumber3,
      @NonNull FrameLayout vgNumber4, @NonNull FrameLayout vgNumber5,
      @NonNull FrameLayout vgNumber6, @NonNull FrameLayout vgNumber7,
      @NonNull FrameLayout vgNumber8, @NonNull FrameLayout vgNumber9) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.tvText = tvText;
    this.vgBackspace = vgBackspace;
    this.vgFingerprint = vgFingerprint;
    this.vgNumber0 = vgNumber0;
    this.vgNumber1 = vgNumber1;
    this.vgNumber2 = vgNumber2;
    this.vgNumber3 = vgNumber3;
    this.vgNumber4 = vgNumber4;
    this.vgNumber5 = vgNumber5;
    this.vgNumber6 = vgNumber6;
    this.vgNumber7 = vgNumber7;
    this.vgNumber8 = vgNumber8;
    this.vgNumber9 = vgNumber9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams suited to that container without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    // Attaching here requires a non-null parent; with a null parent this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so breaking out leaves it naming the lookup that
    // failed. For example, if ivDot1 and ivDot2 are found but ivDot3 is not, id equals R.id.ivDot3
    // when control reaches the throw below. Later views are never searched.
    missingId: {
      id = R.id.gridLayout;
      // findChildViewById returns null when nothing under rootView has this id. Its generic result
      // is cast on assignment, so a view of another class at this id raises ClassCastException
      // instead of returning null.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.ivDot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.ivDot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vgBackspace;
      FrameLayout vgBackspace = ViewBindings.findChildViewById(rootView, id);
      if (vgBackspace == null) {
        break missingId;
      }

      id = R.id.vgFingerprint;
      FrameLayout vgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (vgFingerprint == null) {
        break missingId;
      }

      // The digit keys are checked in ascending order, 0 to 9, after backspace and fingerprint.
      // That order decides which id is reported when several are absent.
      id = R.id.vgNumber0;
      FrameLayout vgNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber0 == null) {
        break missingId;
      }

      id = R.id.vgNumber1;
      FrameLayout vgNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber1 == null) {
        break missingId;
      }

      id = R.id.vgNumber2;
      FrameLayout vgNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber2 == null) {
        break missingId;
      }

      id = R.id.vgNumber3;
      FrameLayout vgNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber3 == null) {
        break missingId;
      }

      id = R.id.vgNumber4;
      FrameLayout vgNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber4 == null) {
        break missingId;
      }

      id = R.id.vgNumber5;
      FrameLayout vgNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber5 == null) {
        break missingId;
      }

      id = R.id.vgNumber6;
      FrameLayout vgNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber6 == null) {
        break missingId;
      }

      id = R.id.vgNumber7;
      FrameLayout vgNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber7 == null) {
        break missingId;
      }

      id = R.id.vgNumber8;
      FrameLayout vgNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber8 == null) {
        break missingId;
      }

      id = R.id.vgNumber9;
      FrameLayout vgNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (vgNumber9 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCreatePasswordBinding((LinearLayout) rootView, gridLayout, ivDot1, ivDot2,
          ivDot3, ivDot4, tvText, vgBackspace, vgFingerprint, vgNumber0, vgNumber1, vgNumber2,
          vgNumber3, vgNumber4, vgNumber5, vgNumber6, vgNumber7, vgNumber8, vgNumber9);
    }
    // id still holds the failed lookup's id, which is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
