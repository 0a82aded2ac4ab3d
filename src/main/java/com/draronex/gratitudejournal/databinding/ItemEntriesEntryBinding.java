/*
 * Binds the item_entries_entry layout, whose root is a ConstraintLayout, to its day-number and
 * month TextViews, a Flow helper, a LinearLayout for gratitudes and a nested ConstraintLayout.
 * inflate creates the view tree and passes its root to bind. bind finds the five children by id in
 * a fixed order and returns a binding only when all exist; otherwise it throws with the first
 * missing id.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class ItemEntriesEntryBinding implements ViewBinding {
  /**
   * Unlike the fragment bindings, the root here is a ConstraintLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final LinearLayout vgGratitudes;

  @NonNull
  public final ConstraintLayout vgMoodWeatherTags;

  private ItemEntriesEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull TextView tvDayNumber, @NonNull TextView tvMonth,
      @NonNull LinearLayout vgGratitudes, @NonNull ConstraintLayout vgMoodWeatherTags) {
    this.rootView = rootView;
    this.flow = flow;
    this.tvDayNumber = tvDayNumber;
    this.tvMonth = tvMonth;
    this.vgGratitudes = vgGratitudes;
    this.vgMoodWeatherTags = vgMoodWeatherTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntriesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntriesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done manually when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entries_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntriesEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tried. If tvMonth is the first absent view, the break leaves id at
    // R.id.tvMonth and the message below names it.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.vgGratitudes;
      LinearLayout vgGratitudes = ViewBindings.findChildViewById(rootView, id);
      if (vgGratitudes == null) {
        break missingId;
      }

      id = R.id.vgMoodWeatherTags;
      ConstraintLayout vgMoodWeatherTags = ViewBindings.findChildViewById(rootView, id);
      if (vgMoodWeatherTags == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ItemEntriesEntryBinding((ConstraintLayout) rootView, flow, tvDayNumber, tvMonth,
          vgGratitudes, vgMoodWeatherTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
