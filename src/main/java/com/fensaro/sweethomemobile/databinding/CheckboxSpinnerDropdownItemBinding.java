package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensaro.sweethomemobile.R;

/**
 * The type Checkbox spinner dropdown item binding.
 */
public final class CheckboxSpinnerDropdownItemBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final CheckBox rootView;

  /**
   * The Check adapt.
   */
  @NonNull
  public final CheckBox checkAdapt;

  private CheckboxSpinnerDropdownItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkAdapt) {
    this.rootView = rootView;
    this.checkAdapt = checkAdapt;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  /**
   * Inflate checkbox spinner dropdown item binding.
   *
   * @param inflater the inflater
   * @return the checkbox spinner dropdown item binding
   */
  @NonNull
  public static CheckboxSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate checkbox spinner dropdown item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the checkbox spinner dropdown item binding
   */
  @NonNull
  public static CheckboxSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is the CheckBox itself, so parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.checkbox_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind checkbox spinner dropdown item binding.
   *
   * @param rootView the root view
   * @return the checkbox spinner dropdown item binding
   */
  @NonNull
  public static CheckboxSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail with a named id, so a null view is rejected
    // explicitly despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is a single CheckBox: checkAdapt and getRoot() are the same object. A view
    // of any other type throws ClassCastException.
    CheckBox checkAdapt = (CheckBox) rootView;

    return new CheckboxSpinnerDropdownItemBinding((CheckBox) rootView, checkAdapt);
  }
}
