/*
 * Gives typed, non-null access to the views of the fragment_entry layout, whose root is a
 * LinearLayout. A caller either calls inflate, which builds the layout from the resource and hands
 * the root to bind, or calls bind directly on a view tree that already exists. bind looks up
 * fifteen child views by id in a fixed order. When all are found, it passes them with the root to
 * the private constructor, which stores them in final fields. If any lookup fails, no binding is
 * created and an exception naming the missing id is thrown instead.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;
import com.draronex.gratitudejournal.presentation.base.EditTextWithBullets;

public final class FragmentEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once construction succeeds, because bind returns only
   * after each lookup has found its view, so callers need no null checks.
   */
  @NonNull
  public final EditTextWithBullets etGratitudes;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoodEmpty;

  @NonNull
  public final TextView tvTagsEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeatherEmpty;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final LinearLayout vgMood;

  @NonNull
  public final LinearLayout vgTags;

  @NonNull
  public final ConstraintLayout vgTagsGroup;

  @NonNull
  public final LinearLayout vgWeather;

  /**
   * Only bind calls this constructor, and it just stores the views passed in, with no lookup or
   * checking of its own. Many parameters share a type (five TextView, four LinearLayout besides
   * the root), so a swapped argument in bind would still compile but wire the wrong view to a
   * field.
   */
  private FragmentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithBullets etGratitudes, @NonNull Flow flow, @NonNull ImageView ivMood,
      @NonNull ImageView ivWeather, @NonNull ProgressBar progressBar, @NonNull TextView tvDate,
      @NonNull TextView tvMoodEmpty, @NonNull TextView tvTagsEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvWeatherEmpty, @NonNull LinearLayout vgContent,
      @NonNull LinearLayout vgMood, @NonNull LinearLayout vgTags,
      @NonNull ConstraintLayout vgTagsGroup, @NonNull LinearLayout vgWeather) {
    this.rootView = rootView;
    this.etGratitudes = etGratitudes;
    this.flow = flow;
    this.ivMood = ivMood;
    this.ivWeather = ivWeather;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvMoodEmpty = tvMoodEmpty;
    this.tvTagsEmpty = tvTagsEmpty;
    this.tvTitle = tvTitle;
    this.tvWeatherEmpty = tvWeatherEmpty;
    this.vgContent = vgContent;
    this.vgMood = vgMood;
    this.vgTags = vgTags;
    this.vgTagsGroup = vgTagsGroup;
    this.vgWeather = vgWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so no parent is available to turn
   * the root's layout attributes into LayoutParams.
   */
  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams for the root
    // from parent without adding it. Attaching is done separately below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // The lookups run in the order shown, so only the first missing view is reported: if both flow
    // and tvDate are absent, the message names flow and tvDate is never looked up.
    missingId: {
      id = R.id.et_gratitudes;
      EditTextWithBullets etGratitudes = ViewBindings.findChildViewById(rootView, id);
      if (etGratitudes == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMoodEmpty;
      TextView tvMoodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodEmpty == null) {
        break missingId;
      }

      id = R.id.tvTagsEmpty;
      TextView tvTagsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeatherEmpty;
      TextView tvWeatherEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherEmpty == null) {
        break missingId;
      }

      id = R.id.vgContent;
      LinearLayout vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vgMood;
      LinearLayout vgMood = ViewBindings.findChildViewById(rootView, id);
      if (vgMood == null) {
        break missingId;
      }

      id = R.id.vgTags;
      LinearLayout vgTags = ViewBindings.findChildViewById(rootView, id);
      if (vgTags == null) {
        break missingId;
      }

      id = R.id.vgTagsGroup;
      ConstraintLayout vgTagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vgTagsGroup == null) {
        break missingId;
      }

      id = R.id.vgWeather;
      LinearLayout vgWeather = ViewBindings.findChildViewById(rootView, id);
      if (vgWeather == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so a different root type throws
      // ClassCastException here even with every child present.
      return new FragmentEntryBinding((LinearLayout) rootView, etGratitudes, flow, ivMood, ivWeather,
          progressBar, tvDate, tvMoodEmpty, tvTagsEmpty, tvTitle, tvWeatherEmpty, vgContent,
          vgMood, vgTags, vgTagsGroup, vgWeather);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
