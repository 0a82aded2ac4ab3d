/*
 * Binds the fragment_gratitude_title layout, a LinearLayout root holding one EditText, to typed
 * fields. inflate builds the layout and passes its root to bind, which looks up etGratitudeTitle
 * by id and either returns a binding holding it or throws an exception naming the missing id.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentGratitudeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGratitudeTitle;

  private FragmentGratitudeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGratitudeTitle) {
    this.rootView = rootView;
    this.etGratitudeTitle = etGratitudeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGratitudeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGratitudeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand, so bind gets the layout root and not
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gratitude_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGratitudeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etGratitudeTitle;
      EditText etGratitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etGratitudeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree with another root type throws
      // ClassCastException.
      return new FragmentGratitudeTitleBinding((LinearLayout) rootView, etGratitudeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
