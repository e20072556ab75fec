package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The type Date time picker dialog binding.
 */
public final class DateTimePickerDialogBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Date picker.
   */
  @NonNull
  public final DatePicker datePicker;

  /**
   * The Date time ok.
   */
  @NonNull
  public final Button dateTimeOk;

  /**
   * The Time picker.
   */
  @NonNull
  public final TimePicker timePicker;

  private DateTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull Button dateTimeOk, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateTimeOk = dateTimeOk;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate date time picker dialog binding.
   *
   * @param inflater the inflater
   * @return the date time picker dialog binding
   */
  @NonNull
  public static DateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate date time picker dialog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the date time picker dialog binding
   */
  @NonNull
  public static DateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.date_time_picker_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind date time picker dialog binding.
   *
   * @param rootView the root view
   * @return the date time picker dialog binding
   */
  @NonNull
  public static DateTimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores (date_picker, date_time_ok, time_picker) while the fields
      // use camelCase; renaming one does not rename the other.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_time_ok;
      Button dateTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeOk == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other
      // bindings, or this throws ClassCastException.
      return new DateTimePickerDialogBinding((LinearLayout) rootView, datePicker, dateTimeOk,
          timePicker);
    }
    // Example message: "Missing required view with ID: com.fensaro.sweethomemobile:id/time_picker",
    // the underscore id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
