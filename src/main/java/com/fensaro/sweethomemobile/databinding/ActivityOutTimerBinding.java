/*
 * Binds the activity_out_timer layout to typed fields: inflate loads the layout without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind looks up twenty-six child
 * views by id in a fixed order and passes them with the root to the private constructor. Each
 * reference is found once and kept in a final field, so callers read views from the returned
 * object instead of searching the hierarchy again. An absent child stops construction with a
 * NullPointerException naming its resource, so no instance ever holds a null view.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOutTimerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from the lookup in bind,
   * so it points to the same view for the binding's whole life; the fields follow the same order
   * in which bind searches for them.
   */
  @NonNull
  public final ImageView backSetupOT;

  @NonNull
  public final ConstraintLayout constraintLayoutO50;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupOT;

  @NonNull
  public final TextInputEditText editTextHourOTimer;

  @NonNull
  public final TextInputEditText editTextOutput;

  @NonNull
  public final Button groupActivationO;

  @NonNull
  public final Button groupDayModeAll;

  @NonNull
  public final Button groupDayModeOne;

  @NonNull
  public final Button groupDeactivationO;

  @NonNull
  public final ImageView imageViewDeleteOTimer;

  @NonNull
  public final Button radioDomenicaOTimer;

  @NonNull
  public final Button radioGiovediOTimer;

  /**
   * The three MaterialButtonToggleGroup fields are bound as whole groups, separately from the
   * Button fields; bind checks the groups and the single buttons alike, so either kind being
   * absent aborts binding.
   */
  @NonNull
  public final MaterialButtonToggleGroup radioGroupDayMode;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupGiorniTimerO;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupOTimer;

  @NonNull
  public final Button radioLunediOTimer;

  @NonNull
  public final Button radioMartediOTimer;

  @NonNull
  public final Button radioMercolediOTimer;

  @NonNull
  public final Button radioSabatoOTimer;

  @NonNull
  public final Button radioVenerdiOTimer;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextInputLayout textViewO492;

  @NonNull
  public final TextInputLayout textViewO493;

  @NonNull
  public final TextView textViewO51;

  @NonNull
  public final TextView textViewSetupOT;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores each reference with no further checks.
   */
  private ActivityOutTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupOT, @NonNull ConstraintLayout constraintLayoutO50,
      @NonNull ConstraintLayout constraintLayoutSetupOT,
      @NonNull TextInputEditText editTextHourOTimer, @NonNull TextInputEditText editTextOutput,
      @NonNull Button groupActivationO, @NonNull Button groupDayModeAll,
      @NonNull Button groupDayModeOne, @NonNull Button groupDeactivationO,
      @NonNull ImageView imageViewDeleteOTimer, @NonNull Button radioDomenicaOTimer,
      @NonNull Button radioGiovediOTimer, @NonNull MaterialButtonToggleGroup radioGroupDayMode,
      @NonNull MaterialButtonToggleGroup radioGroupGiorniTimerO,
      @NonNull MaterialButtonToggleGroup radioGroupOTimer, @NonNull Button radioLunediOTimer,
      @NonNull Button radioMartediOTimer, @NonNull Button radioMercolediOTimer,
      @NonNull Button radioSabatoOTimer, @NonNull Button radioVenerdiOTimer,
      @NonNull Spinner spinnerMode, @NonNull TextView textView30, @NonNull TextInputLayout textViewO492,
      @NonNull TextInputLayout textViewO493, @NonNull TextView textViewO51,
      @NonNull TextView textViewSetupOT) {
    this.rootView = rootView;
    this.backSetupOT = backSetupOT;
    this.constraintLayoutO50 = constraintLayoutO50;
    this.constraintLayoutSetupOT = constraintLayoutSetupOT;
    this.editTextHourOTimer = editTextHourOTimer;
    this.editTextOutput = editTextOutput;
    this.groupActivationO = groupActivationO;
    this.groupDayModeAll = groupDayModeAll;
    this.groupDayModeOne = groupDayModeOne;
    this.groupDeactivationO = groupDeactivationO;
    this.imageViewDeleteOTimer = imageViewDeleteOTimer;
    this.radioDomenicaOTimer = radioDomenicaOTimer;
    this.radioGiovediOTimer = radioGiovediOTimer;
    this.radioGroupDayMode = radioGroupDayMode;
    this.radioGroupGiorniTimerO = radioGroupGiorniTimerO;
    this.radioGroupOTimer = radioGroupOTimer;
    this.radioLunediOTimer = radioLunediOTimer;
    this.radioMartediOTimer = radioMartediOTimer;
    this.radioMercolediOTimer = radioMercolediOTimer;
    this.radioSabatoOTimer = radioSabatoOTimer;
    this.radioVenerdiOTimer = radioVenerdiOTimer;
    this.spinnerMode = spinnerMode;
    this.textView30 = textView30;
    this.textViewO492 = textViewO492;
    this.textViewO493 = textViewO493;
    this.textViewO51 = textViewO51;
    this.textViewSetupOT = textViewSetupOT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, the top of the inflated hierarchy that contains
    // every view held in the fields above.
    return rootView;
  }

  @NonNull
  public static ActivityOutTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, because
    // LayoutInflater.inflate would then return the parent rather than the layout's own root;
    // parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_out_timer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attaching, so if a child is absent the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOutTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are searched in the order below; when several are absent the exception names the
    // earliest one, for example with both spinnerMode and textView30 absent the message names
    // spinnerMode.
    missingId: {
      id = R.id.backSetupOT;
      // ViewBindings.findChildViewById returns null instead of throwing when no view carries the
      // id, which is what each null check in this block relies on.
      ImageView backSetupOT = ViewBindings.findChildViewById(rootView, id);
      if (backSetupOT == null) {
        break missingId;
      }

      id = R.id.constraintLayoutO50;
      ConstraintLayout constraintLayoutO50 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutO50 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupOT;
      ConstraintLayout constraintLayoutSetupOT = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupOT == null) {
        break missingId;
      }

      id = R.id.editTextHourOTimer;
      TextInputEditText editTextHourOTimer = ViewBindings.findChildViewById(rootView, id);
      if (editTextHourOTimer == null) {
        break missingId;
      }

      id = R.id.editTextOutput;
      TextInputEditText editTextOutput = ViewBindings.findChildViewById(rootView, id);
      if (editTextOutput == null) {
        break missingId;
      }

      id = R.id.groupActivationO;
      Button groupActivationO = ViewBindings.findChildViewById(rootView, id);
      if (groupActivationO == null) {
        break missingId;
      }

      id = R.id.groupDayModeAll;
      Button groupDayModeAll = ViewBindings.findChildViewById(rootView, id);
      if (groupDayModeAll == null) {
        break missingId;
      }

      id = R.id.groupDayModeOne;
      Button groupDayModeOne = ViewBindings.findChildViewById(rootView, id);
      if (groupDayModeOne == null) {
        break missingId;
      }

      id = R.id.groupDeactivationO;
      Button groupDeactivationO = ViewBindings.findChildViewById(rootView, id);
      if (groupDeactivationO == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteOTimer;
      ImageView imageViewDeleteOTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteOTimer == null) {
        break missingId;
      }

      id = R.id.radioDomenicaOTimer;
      Button radioDomenicaOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioDomenicaOTimer == null) {
        break missingId;
      }

      id = R.id.radioGiovediOTimer;
      Button radioGiovediOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGiovediOTimer == null) {
        break missingId;
      }

      id = R.id.radioGroupDayMode;
      MaterialButtonToggleGroup radioGroupDayMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDayMode == null) {
        break missingId;
      }

      id = R.id.radioGroupGiorniTimerO;
      MaterialButtonToggleGroup radioGroupGiorniTimerO = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGiorniTimerO == null) {
        break missingId;
      }

      id = R.id.radioGroupOTimer;
      MaterialButtonToggleGroup radioGroupOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOTimer == null) {
        break missingId;
      }

      id = R.id.radioLunediOTimer;
      Button radioLunediOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioLunediOTimer == null) {
        break missingId;
      }

      id = R.id.radioMartediOTimer;
      Button radioMartediOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioMartediOTimer == null) {
        break missingId;
      }

      id = R.id.radioMercolediOTimer;
      Button radioMercolediOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioMercolediOTimer == null) {
        break missingId;
      }

      id = R.id.radioSabatoOTimer;
      Button radioSabatoOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioSabatoOTimer == null) {
        break missingId;
      }

      id = R.id.radioVenerdiOTimer;
      Button radioVenerdiOTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioVenerdiOTimer == null) {
        break missingId;
      }

      id = R.id.spinnerMode;
      Spinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textViewO492;
      TextInputLayout textViewO492 = ViewBindings.findChildViewById(rootView, id);
      if (textViewO492 == null) {
        break missingId;
      }

      id = R.id.textViewO493;
      TextInputLayout textViewO493 = ViewBindings.findChildViewById(rootView, id);
      if (textViewO493 == null) {
        break missingId;
      }

      id = R.id.textViewO51;
      TextView textViewO51 = ViewBindings.findChildViewById(rootView, id);
      if (textViewO51 == null) {
        break missingId;
      }

      id = R.id.textViewSetupOT;
      TextView textViewSetupOT = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupOT == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, only after every child lookup has succeeded.
      return new ActivityOutTimerBinding((ConstraintLayout) rootView, backSetupOT,
          constraintLayoutO50, constraintLayoutSetupOT, editTextHourOTimer, editTextOutput,
          groupActivationO, groupDayModeAll, groupDayModeOne, groupDeactivationO,
          imageViewDeleteOTimer, radioDomenicaOTimer, radioGiovediOTimer, radioGroupDayMode,
          radioGroupGiorniTimerO, radioGroupOTimer, radioLunediOTimer, radioMartediOTimer,
          radioMercolediOTimer, radioSabatoOTimer, radioVenerdiOTimer, spinnerMode, textView30,
          textViewO492, textViewO493, textViewO51, textViewSetupOT);
    }
    // Reached only through a break, so id holds the id that failed; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
