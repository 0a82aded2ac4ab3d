/*
 * Binds the fragment_promo layout, whose root is a ConstraintLayout, to typed fields. These are an
 * upgrade button, a group, price and restore texts, a title, a close frame and a pros list.
 * inflate builds the layout and gives its root to bind, which looks up the seven views by id in
 * order. bind constructs the binding only when all are present, and otherwise throws naming the
 * first missing id.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentPromoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  /**
   * groupPromo is a ConstraintLayout Group helper. It refers to other views rather than drawing
   * content of its own, yet is looked up and required like any other view.
   */
  @NonNull
  public final Group groupPromo;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgClose;

  @NonNull
  public final LinearLayout vgPros;

  private FragmentPromoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpgrade,
      @NonNull Group groupPromo, @NonNull TextView tvPriceInfo,
      @NonNull TextView tvRestorePurchases, @NonNull TextView tvTitle,
      @NonNull FrameLayout vgClose, @NonNull LinearLayout vgPros) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.groupPromo = groupPromo;
    this.tvPriceInfo = tvPriceInfo;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvTitle = tvTitle;
    this.vgClose = vgClose;
    this.vgPros = vgPros;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than parent, while
    // parent still supplies LayoutParams. When attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported: with both tvTitle and vgPros missing,
    // tvTitle is found missing first and named, and vgPros is never checked.
    missingId: {
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.groupPromo;
      Group groupPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupPromo == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      TextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgClose;
      FrameLayout vgClose = ViewBindings.findChildViewById(rootView, id);
      if (vgClose == null) {
        break missingId;
      }

      id = R.id.vgPros;
      LinearLayout vgPros = ViewBindings.findChildViewById(rootView, id);
      if (vgPros == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentPromoBinding((ConstraintLayout) rootView, btnUpgrade, groupPromo,
          tvPriceInfo, tvRestorePurchases, tvTitle, vgClose, vgPros);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
