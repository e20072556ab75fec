/*
 * Binds the activity_user_settings layout to typed final fields: two buttons, two
 * TextInputEditText inputs with their TextInputLayout containers, images and labels. The inflate
 * overloads build the hierarchy and then call bind. bind looks up each required view under the
 * root by ID, stops at the first one that is missing, and otherwise passes them all to the private
 * constructor. Every instance therefore has a non-null reference in each field. The binding adds
 * no listeners and no content.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeleteUserSetting;

  @NonNull
  public final Button buttonSaveUserSetting;

  @NonNull
  public final ConstraintLayout constraintLayout31;

  @NonNull
  public final ConstraintLayout constraintLayout3UserSetting;

  /**
   * editTextTextCode and editTextTextNameCode share the same type, so the type system cannot catch
   * them being swapped in the constructor or in bind.
   */
  @NonNull
  public final TextInputEditText editTextTextCode;

  @NonNull
  public final TextInputEditText editTextTextNameCode;

  @NonNull
  public final ImageView imageButtonBackHomeUserSetting;

  /**
   * Declared as ImageView, as is imageButtonBackHomeUserSetting despite its name, so
   * ImageButton-specific methods are not available through these fields.
   */
  @NonNull
  public final ImageView imageViewTypeCode;

  /**
   * Declared as TextInputLayout, not TextView, as is textView139, so TextView methods such as
   * setText are not available on these fields.
   */
  @NonNull
  public final TextInputLayout textView13;

  @NonNull
  public final TextInputLayout textView139;

  @NonNull
  public final TextView textViewNameUserSetting;

  @NonNull
  public final TextView textViewTypeCode;

  /**
   * Private, so instances only come from bind. Several parameters come in same-typed pairs (two
   * Button, two ConstraintLayout, two TextInputEditText, two ImageView, two TextInputLayout, two
   * TextView), so a reordering would compile and put the wrong view in a field.
   */
  private ActivityUserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeleteUserSetting, @NonNull Button buttonSaveUserSetting,
      @NonNull ConstraintLayout constraintLayout31,
      @NonNull ConstraintLayout constraintLayout3UserSetting,
      @NonNull TextInputEditText editTextTextCode, @NonNull TextInputEditText editTextTextNameCode,
      @NonNull ImageView imageButtonBackHomeUserSetting, @NonNull ImageView imageViewTypeCode,
      @NonNull TextInputLayout textView13, @NonNull TextInputLayout textView139,
      @NonNull TextView textViewNameUserSetting, @NonNull TextView textViewTypeCode) {
    this.rootView = rootView;
    this.buttonDeleteUserSetting = buttonDeleteUserSetting;
    this.buttonSaveUserSetting = buttonSaveUserSetting;
    this.constraintLayout31 = constraintLayout31;
    this.constraintLayout3UserSetting = constraintLayout3UserSetting;
    this.editTextTextCode = editTextTextCode;
    this.editTextTextNameCode = editTextTextNameCode;
    this.imageButtonBackHomeUserSetting = imageButtonBackHomeUserSetting;
    this.imageViewTypeCode = imageViewTypeCode;
    this.textView13 = textView13;
    this.textView139 = textView139;
    this.textViewNameUserSetting = textViewNameUserSetting;
    this.textViewTypeCode = textViewTypeCode;
  }

  /**
   * Returns the outermost layout view. Every public field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. parent only supplies layout parameters, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the final cast throws ClassCastException even
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if both text inputs are missing, only editTextTextCode is reported, because it is
    // checked first.
    missingId: {
      id = R.id.buttonDeleteUserSetting;
      // The generic result is cast on assignment, so a view that has this ID but another type
      // throws ClassCastException instead of taking the missing-view path.
      Button buttonDeleteUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteUserSetting == null) {
        break missingId;
      }

      id = R.id.buttonSaveUserSetting;
      Button buttonSaveUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveUserSetting == null) {
        break missingId;
      }

      id = R.id.constraintLayout31;
      ConstraintLayout constraintLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout31 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3UserSetting;
      ConstraintLayout constraintLayout3UserSetting = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3UserSetting == null) {
        break missingId;
      }

      id = R.id.editTextTextCode;
      TextInputEditText editTextTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextCode == null) {
        break missingId;
      }

      id = R.id.editTextTextNameCode;
      TextInputEditText editTextTextNameCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextNameCode == null) {
        break missingId;
      }

      id = R.id.imageButtonBackHomeUserSetting;
      ImageView imageButtonBackHomeUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackHomeUserSetting == null) {
        break missingId;
      }

      id = R.id.imageViewTypeCode;
      ImageView imageViewTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeCode == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextInputLayout textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextInputLayout textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textViewNameUserSetting;
      TextView textViewNameUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameUserSetting == null) {
        break missingId;
      }

      id = R.id.textViewTypeCode;
      TextView textViewTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ActivityUserSettingsBinding((ConstraintLayout) rootView, buttonDeleteUserSetting,
          buttonSaveUserSetting, constraintLayout31, constraintLayout3UserSetting, editTextTextCode,
          editTextTextNameCode, imageButtonBackHomeUserSetting, imageViewTypeCode, textView13,
          textView139, textViewNameUserSetting, textViewTypeCode);
    }
    // Only reachable through a break. getResourceName turns the failed ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps every @NonNull field
    // non-null in every binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
