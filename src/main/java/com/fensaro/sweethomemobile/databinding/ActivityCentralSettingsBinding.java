/*
 * Holds typed references to the views that bind looks up in the activity_central_settings layout,
 * so callers reach the form's inputs, switches and buttons without searching the view tree
 * themselves. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. On success the private constructor stores the root and every looked-up view
 * in final fields, so a binding never changes which views it points to. getRoot returns the
 * inflated ConstraintLayout.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private;
 * getRoot is the single ViewBinding method implemented here.
 */
public final class ActivityCentralSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind casts it to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivityCentr;

  @NonNull
  public final Button buttonSaveSettingsApp;

  /**
   * Eight ConstraintLayout fields follow. They are containers inside the root, but bind treats
   * them as required like any other view, so removing one from the layout breaks bind even if no
   * code reads the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout42;

  @NonNull
  public final ConstraintLayout constraintLayout43;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout46;

  @NonNull
  public final ConstraintLayout constraintLayout47;

  /**
   * The seven TextInputEditText fields below are the form's text inputs; each is non-null in any
   * built binding because bind refuses to construct one with any of them absent.
   */
  @NonNull
  public final TextInputEditText editTextCodeCentr;

  @NonNull
  public final TextInputEditText editTextCodePassConn;

  @NonNull
  public final TextInputEditText editTextHostname;

  @NonNull
  public final TextInputEditText editTextKeyNot;

  @NonNull
  public final TextInputEditText editTextNameCentr;

  @NonNull
  public final TextInputEditText editTextPort;

  @NonNull
  public final TextInputEditText editTextUID;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final Button qrScannerSettings;

  /**
   * The three MaterialSwitch fields are plain references; the binding keeps no copy of their
   * checked state, so reads and writes go straight to the views.
   */
  @NonNull
  public final MaterialSwitch switch2;

  @NonNull
  public final MaterialSwitch switchCloud;

  @NonNull
  public final MaterialSwitch switchLan;

  @NonNull
  public final TextView textView22;

  /**
   * Despite its name this field is a TextInputLayout, the container around a text input.
   * textView22 and textView622 are the only fields of type TextView.
   */
  @NonNull
  public final TextInputLayout textView6;

  @NonNull
  public final TextInputLayout textView62;

  @NonNull
  public final TextView textView622;

  @NonNull
  public final TextInputLayout textView63;

  @NonNull
  public final TextInputLayout textView64;

  @NonNull
  public final TextInputLayout textView65;

  @NonNull
  public final TextInputLayout textView66;

  @NonNull
  public final TextInputLayout textView67;

  /**
   * Assigns each argument unchanged and checks nothing itself, so the non-null guarantee on the
   * fields rests on bind, its only caller. Argument order must match the call in bind, because
   * many parameters share a type and a swap would still compile.
   */
  private ActivityCentralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivityCentr, @NonNull Button buttonSaveSettingsApp,
      @NonNull ConstraintLayout constraintLayout22, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout42, @NonNull ConstraintLayout constraintLayout43,
      @NonNull ConstraintLayout constraintLayout44, @NonNull ConstraintLayout constraintLayout45,
      @NonNull ConstraintLayout constraintLayout46, @NonNull ConstraintLayout constraintLayout47,
      @NonNull TextInputEditText editTextCodeCentr, @NonNull TextInputEditText editTextCodePassConn,
      @NonNull TextInputEditText editTextHostname, @NonNull TextInputEditText editTextKeyNot,
      @NonNull TextInputEditText editTextNameCentr, @NonNull TextInputEditText editTextPort,
      @NonNull TextInputEditText editTextUID, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull Button qrScannerSettings,
      @NonNull MaterialSwitch switch2, @NonNull MaterialSwitch switchCloud,
      @NonNull MaterialSwitch switchLan, @NonNull TextView textView22,
      @NonNull TextInputLayout textView6, @NonNull TextInputLayout textView62,
      @NonNull TextView textView622, @NonNull TextInputLayout textView63,
      @NonNull TextInputLayout textView64, @NonNull TextInputLayout textView65,
      @NonNull TextInputLayout textView66, @NonNull TextInputLayout textView67) {
    this.rootView = rootView;
    this.backSettingActivityCentr = backSettingActivityCentr;
    this.buttonSaveSettingsApp = buttonSaveSettingsApp;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout42 = constraintLayout42;
    this.constraintLayout43 = constraintLayout43;
    this.constraintLayout44 = constraintLayout44;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout46 = constraintLayout46;
    this.constraintLayout47 = constraintLayout47;
    this.editTextCodeCentr = editTextCodeCentr;
    this.editTextCodePassConn = editTextCodePassConn;
    this.editTextHostname = editTextHostname;
    this.editTextKeyNot = editTextKeyNot;
    this.editTextNameCentr = editTextNameCentr;
    this.editTextPort = editTextPort;
    this.editTextUID = editTextUID;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.qrScannerSettings = qrScannerSettings;
    this.switch2 = switch2;
    this.switchCloud = switchCloud;
    this.switchLan = switchLan;
    this.textView22 = textView22;
    this.textView6 = textView6;
    this.textView62 = textView62;
    this.textView622 = textView622;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching makes the inflater return the layout's own root
    // rather than parent, which bind needs because it casts that view to ConstraintLayout. A
    // non-null parent still supplies the layout parameters for root.
    View root = inflater.inflate(R.layout.activity_central_settings, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly; true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCentralSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds that view's id for the code after the block to report. Only the first absent
    // view is reported, because later lookups never run. Example: if editTextPort and textView67
    // are both missing, lookups stop at editTextPort and the exception names only editTextPort.
    missingId: {
      id = R.id.backSettingActivityCentr;
      ImageView backSettingActivityCentr = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivityCentr == null) {
        break missingId;
      }

      id = R.id.buttonSaveSettingsApp;
      Button buttonSaveSettingsApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveSettingsApp == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout42;
      ConstraintLayout constraintLayout42 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout42 == null) {
        break missingId;
      }

      id = R.id.constraintLayout43;
      ConstraintLayout constraintLayout43 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout43 == null) {
        break missingId;
      }

      id = R.id.constraintLayout44;
      ConstraintLayout constraintLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout44 == null) {
        break missingId;
      }

      id = R.id.constraintLayout45;
      ConstraintLayout constraintLayout45 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout45 == null) {
        break missingId;
      }

      id = R.id.constraintLayout46;
      ConstraintLayout constraintLayout46 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout46 == null) {
        break missingId;
      }

      id = R.id.constraintLayout47;
      ConstraintLayout constraintLayout47 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout47 == null) {
        break missingId;
      }

      id = R.id.editTextCodeCentr;
      TextInputEditText editTextCodeCentr = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodeCentr == null) {
        break missingId;
      }

      id = R.id.editTextCodePassConn;
      TextInputEditText editTextCodePassConn = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodePassConn == null) {
        break missingId;
      }

      id = R.id.editTextHostname;
      TextInputEditText editTextHostname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHostname == null) {
        break missingId;
      }

      id = R.id.editTextKeyNot;
      TextInputEditText editTextKeyNot = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyNot == null) {
        break missingId;
      }

      id = R.id.editTextNameCentr;
      TextInputEditText editTextNameCentr = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameCentr == null) {
        break missingId;
      }

      id = R.id.editTextPort;
      TextInputEditText editTextPort = ViewBindings.findChildViewById(rootView, id);
      if (editTextPort == null) {
        break missingId;
      }

      id = R.id.editTextUID;
      TextInputEditText editTextUID = ViewBindings.findChildViewById(rootView, id);
      if (editTextUID == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.qrScannerSettings;
      Button qrScannerSettings = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerSettings == null) {
        break missingId;
      }

      id = R.id.switch2;
      MaterialSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switchCloud;
      MaterialSwitch switchCloud = ViewBindings.findChildViewById(rootView, id);
      if (switchCloud == null) {
        break missingId;
      }

      id = R.id.switchLan;
      MaterialSwitch switchLan = ViewBindings.findChildViewById(rootView, id);
      if (switchLan == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextInputLayout textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextInputLayout textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView622;
      TextView textView622 = ViewBindings.findChildViewById(rootView, id);
      if (textView622 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextInputLayout textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextInputLayout textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextInputLayout textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextInputLayout textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextInputLayout textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view. The cast comes after the lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException only once every child has
      // been found.
      return new ActivityCentralSettingsBinding((ConstraintLayout) rootView,
          backSettingActivityCentr, buttonSaveSettingsApp, constraintLayout22, constraintLayout4,
          constraintLayout42, constraintLayout43, constraintLayout44, constraintLayout45,
          constraintLayout46, constraintLayout47, editTextCodeCentr, editTextCodePassConn,
          editTextHostname, editTextKeyNot, editTextNameCentr, editTextPort, editTextUID,
          imageView13, imageView14, qrScannerSettings, switch2, switchCloud, switchLan, textView22,
          textView6, textView62, textView622, textView63, textView64, textView65, textView66,
          textView67);
    }
    // getResourceName gives the package-qualified name, so a missing switchLan yields "Missing
    // required view with ID: com.fensaro.sweethomemobile:id/switchLan".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
