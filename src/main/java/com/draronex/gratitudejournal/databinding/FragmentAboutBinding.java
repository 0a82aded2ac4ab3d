/*
 * Inflates R.layout.fragment_about and binds five of its descendant views to public final fields:
 * two TextViews and three FrameLayouts, with the LinearLayout root returned by getRoot. Both
 * inflate overloads end in bind, the only place an instance is built. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final FrameLayout vgRate;

  @NonNull
  public final FrameLayout vgShare;

  @NonNull
  public final FrameLayout vgWriteUs;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvVersionNumber, @NonNull FrameLayout vgRate, @NonNull FrameLayout vgShare,
      @NonNull FrameLayout vgWriteUs) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvVersionNumber = tvVersionNumber;
    this.vgRate = vgRate;
    this.vgShare = vgShare;
    this.vgWriteUs = vgWriteUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. The next step attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // not found. For example, if tvStatus exists but tvVersionNumber does not, the break carries
    // R.id.tvVersionNumber to the error below.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.vgRate;
      FrameLayout vgRate = ViewBindings.findChildViewById(rootView, id);
      if (vgRate == null) {
        break missingId;
      }

      id = R.id.vgShare;
      FrameLayout vgShare = ViewBindings.findChildViewById(rootView, id);
      if (vgShare == null) {
        break missingId;
      }

      id = R.id.vgWriteUs;
      FrameLayout vgWriteUs = ViewBindings.findChildViewById(rootView, id);
      if (vgWriteUs == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, tvStatus, tvVersionNumber, vgRate,
          vgShare, vgWriteUs);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
