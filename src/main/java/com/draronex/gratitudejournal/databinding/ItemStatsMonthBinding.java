/*
 * Binds the item_stats_month layout: a ConstraintLayout root with a month TextView and two
 * FrameLayout containers, one for the previous month and one for the next. Inflation leads into
 * bind, which resolves the three children in a fixed order. It builds the binding only when all
 * three are present, and otherwise throws for the first one missing.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemStatsMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final FrameLayout vgNextMonth;

  @NonNull
  public final FrameLayout vgPrevMonth;

  private ItemStatsMonthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMonth,
      @NonNull FrameLayout vgNextMonth, @NonNull FrameLayout vgPrevMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.vgNextMonth = vgNextMonth;
    this.vgPrevMonth = vgPrevMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here. Attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stats_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tvMonth, then vgNextMonth, then vgPrevMonth. With tvMonth present and
    // vgNextMonth absent, id still holds R.id.vgNextMonth at the break, and vgPrevMonth is never
    // searched.
    missingId: {
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.vgNextMonth;
      FrameLayout vgNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (vgNextMonth == null) {
        break missingId;
      }

      id = R.id.vgPrevMonth;
      FrameLayout vgPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (vgPrevMonth == null) {
        break missingId;
      }

      return new ItemStatsMonthBinding((ConstraintLayout) rootView, tvMonth, vgNextMonth,
          vgPrevMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
