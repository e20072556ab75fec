package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The type Date picker binding.
 */
public final class DatePickerBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button 2.
   */
  @NonNull
  public final Button button2;

  /**
   * The Button create menu.
   */
  @NonNull
  public final Button buttonCreateMenu;

  /**
   * The Date picker.
   */
  @NonNull
  public final DatePicker datePicker;

  /**
   * The Text view title time picker.
   */
  @NonNull
  public final TextView textViewTitleTimePicker;

  private DatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull Button buttonCreateMenu, @NonNull DatePicker datePicker,
      @NonNull TextView textViewTitleTimePicker) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonCreateMenu = buttonCreateMenu;
    this.datePicker = datePicker;
    this.textViewTitleTimePicker = textViewTitleTimePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate date picker binding.
   *
   * @param inflater the inflater
   * @return the date picker binding
   */
  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate date picker binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the date picker binding
   */
  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done by the addView below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind date picker binding.
   *
   * @param rootView the root view
   * @return the date picker binding
   */
  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the exception names the first absent view; with
    // button2 absent, the rest are not looked up.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonCreateMenu;
      Button buttonCreateMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateMenu == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.textViewTitleTimePicker;
      TextView textViewTitleTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTimePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DatePickerBinding((ConstraintLayout) rootView, button2, buttonCreateMenu,
          datePicker, textViewTitleTimePicker);
    }
    // Example message: "Missing required view with ID: com.fensaro.sweethomemobile:id/datePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
