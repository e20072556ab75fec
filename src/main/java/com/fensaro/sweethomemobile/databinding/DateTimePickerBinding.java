package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The type Date time picker binding.
 */
public final class DateTimePickerBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button cancel pb.
   */
  @NonNull
  public final Button buttonCancelPB;

  /**
   * The Button confirm pb.
   */
  @NonNull
  public final Button buttonConfirmPB;

  /**
   * The Constraint layout 11.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * The Constraint layout 12.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * The Edit text start date.
   */
  @NonNull
  public final EditText editTextStartDate;

  /**
   * The Edit text start time.
   */
  @NonNull
  public final EditText editTextStartTime;

  /**
   * The Text view 47.
   */
  @NonNull
  public final TextView textView47;

  /**
   * The Text view 49.
   */
  @NonNull
  public final TextView textView49;

  /**
   * The Text view 492.
   */
  @NonNull
  public final TextView textView492;

  private DateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancelPB,
      @NonNull Button buttonConfirmPB, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull EditText editTextStartDate,
      @NonNull EditText editTextStartTime, @NonNull TextView textView47,
      @NonNull TextView textView49, @NonNull TextView textView492) {
    this.rootView = rootView;
    this.buttonCancelPB = buttonCancelPB;
    this.buttonConfirmPB = buttonConfirmPB;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.editTextStartDate = editTextStartDate;
    this.editTextStartTime = editTextStartTime;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView492 = textView492;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate date time picker binding.
   *
   * @param inflater the inflater
   * @return the date time picker binding
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate date time picker binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the date time picker binding
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent's attributes size the root; it is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind date time picker binding.
   *
   * @param rootView the root view
   * @return the date time picker binding
   */
  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Since id is set first, the exception
    // names that view; e.g. a layout lacking both constraintLayout11 and textView47 reports only
    // constraintLayout11.
    missingId: {
      id = R.id.buttonCancelPB;
      // findChildViewById looks only below rootView, so none of these ids may sit on the root
      // itself.
      Button buttonCancelPB = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPB == null) {
        break missingId;
      }

      id = R.id.buttonConfirmPB;
      Button buttonConfirmPB = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmPB == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.editTextStartDate;
      EditText editTextStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartDate == null) {
        break missingId;
      }

      id = R.id.editTextStartTime;
      EditText editTextStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartTime == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView492;
      TextView textView492 = ViewBindings.findChildViewById(rootView, id);
      if (textView492 == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DateTimePickerBinding((ConstraintLayout) rootView, buttonCancelPB, buttonConfirmPB,
          constraintLayout11, constraintLayout12, editTextStartDate, editTextStartTime, textView47,
          textView49, textView492);
    }
    // getResourceName gives e.g. "com.fensaro.sweethomemobile:id/textView492" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
