/*
 * Binds R.layout.fragment_edit_tag: a LinearLayout root with a Button, an EditText and ten
 * included sub-layouts, each wrapped in its own ItemTagColorBinding. bind finds each view by id
 * and hands every included root to ItemTagColorBinding.bind to build the nested binding. Any
 * missing view ends the whole bind with a NullPointerException naming it, and inflate only builds
 * the tree before delegating to bind.
 */
package com.draronex.gratitudejournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.gratitudejournal.R;

public final class FragmentEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ItemTagColorBinding includeColor1;

  /**
   * Fields, parameters and lookups put includeColor10 right after includeColor1, following lexical
   * rather than numeric order. Keep that in mind when matching arguments.
   */
  @NonNull
  public final ItemTagColorBinding includeColor10;

  @NonNull
  public final ItemTagColorBinding includeColor2;

  @NonNull
  public final ItemTagColorBinding includeColor3;

  @NonNull
  public final ItemTagColorBinding includeColor4;

  @NonNull
  public final ItemTagColorBinding includeColor5;

  @NonNull
  public final ItemTagColorBinding includeColor6;

  @NonNull
  public final ItemTagColorBinding includeColor7;

  @NonNull
  public final ItemTagColorBinding includeColor8;

  @NonNull
  public final ItemTagColorBinding includeColor9;

  /**
   * All ten color parameters share the type ItemTagColorBinding. Swapping two of them in the call
   * from bind still compiles but attaches the wrong sub-layout to a field.
   */
  private FragmentEditTagBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull EditText etName, @NonNull ItemTagColorBinding includeColor1,
      @NonNull ItemTagColorBinding includeColor10, @NonNull ItemTagColorBinding includeColor2,
      @NonNull ItemTagColorBinding includeColor3, @NonNull ItemTagColorBinding includeColor4,
      @NonNull ItemTagColorBinding includeColor5, @NonNull ItemTagColorBinding includeColor6,
      @NonNull ItemTagColorBinding includeColor7, @NonNull ItemTagColorBinding includeColor8,
      @NonNull ItemTagColorBinding includeColor9) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etName = etName;
    this.includeColor1 = includeColor1;
    this.includeColor10 = includeColor10;
    this.includeColor2 = includeColor2;
    this.includeColor3 = includeColor3;
    this.includeColor4 = includeColor4;
    this.includeColor5 = includeColor5;
    this.includeColor6 = includeColor6;
    this.includeColor7 = includeColor7;
    this.includeColor8 = includeColor8;
    this.includeColor9 = includeColor9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams for that container; attachment follows
    // separately.
    View root = inflater.inflate(R.layout.fragment_edit_tag, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the first missing id out of this block to
    // the error below. Views after the failing one are never searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.includeColor1;
      // The view is looked up as a plain View because only the included layout's root is needed
      // here. It is then passed to ItemTagColorBinding.bind to make the nested binding.
      View includeColor1 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor1 == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. An exception
      // thrown inside it propagates directly instead of reaching the missing-id handler below.
      ItemTagColorBinding binding_includeColor1 = ItemTagColorBinding.bind(includeColor1);

      // includeColor10 is checked before includeColor2, so when both are absent the error names
      // includeColor10.
      id = R.id.includeColor10;
      View includeColor10 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor10 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor10 = ItemTagColorBinding.bind(includeColor10);

      id = R.id.includeColor2;
      View includeColor2 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor2 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor2 = ItemTagColorBinding.bind(includeColor2);

      id = R.id.includeColor3;
      View includeColor3 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor3 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor3 = ItemTagColorBinding.bind(includeColor3);

      id = R.id.includeColor4;
      View includeColor4 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor4 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor4 = ItemTagColorBinding.bind(includeColor4);

      id = R.id.includeColor5;
      View includeColor5 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor5 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor5 = ItemTagColorBinding.bind(includeColor5);

      id = R.id.includeColor6;
      View includeColor6 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor6 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor6 = ItemTagColorBinding.bind(includeColor6);

      id = R.id.includeColor7;
      View includeColor7 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor7 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor7 = ItemTagColorBinding.bind(includeColor7);

      id = R.id.includeColor8;
      View includeColor8 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor8 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor8 = ItemTagColorBinding.bind(includeColor8);

      id = R.id.includeColor9;
      View includeColor9 = ViewBindings.findChildViewById(rootView, id);
      if (includeColor9 == null) {
        break missingId;
      }
      ItemTagColorBinding binding_includeColor9 = ItemTagColorBinding.bind(includeColor9);

      // This is reached only when every lookup and nested bind succeeded. A root that is not a
      // LinearLayout fails the cast with ClassCastException.
      return new FragmentEditTagBinding((LinearLayout) rootView, btnDelete, etName,
          binding_includeColor1, binding_includeColor10, binding_includeColor2,
          binding_includeColor3, binding_includeColor4, binding_includeColor5,
          binding_includeColor6, binding_includeColor7, binding_includeColor8,
          binding_includeColor9);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
