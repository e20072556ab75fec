/*
 * Ties the views of the activity_d_v_r_settings layout to thirty-one typed public fields. Among
 * them are text fields with their TextInputLayout wrappers, toggle groups, plain Buttons, and save
 * and delete buttons. inflate builds the tree from a LayoutInflater and hands the root to bind.
 * bind looks up every required id in a fixed order, stops at the first one missing with a
 * NullPointerException that carries its resource name, and otherwise passes all views to the
 * private constructor. The root must be a ConstraintLayout, exposed through getRoot. The binding
 * only finds views: it reads no input, sets no text and registers no listeners.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityDVRSettingsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivityDvr;

  /**
   * Both action buttons are only found here; what clicking them does is wired up by the code
   * holding the binding.
   */
  @NonNull
  public final Button buttonDeleteTVCC;

  @NonNull
  public final Button buttonSaveTVCC;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  /**
   * The six TextInputEditText fields hold the editable text. Reading or writing their values is
   * left to callers, since this class never touches their contents.
   */
  @NonNull
  public final TextInputEditText editTextFieldNomeDvr;

  @NonNull
  public final TextInputEditText editTextIPDVR;

  @NonNull
  public final TextInputEditText editTextPortDVR;

  @NonNull
  public final TextInputEditText editTextPwdDVR;

  @NonNull
  public final TextInputEditText editTextSerialDVR;

  @NonNull
  public final TextInputEditText editTextUserDVR;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout qrScannerSettingsDvr;

  /**
   * These radio-named fields are typed as plain Button, so the binding exposes no checked-state
   * methods on them; any checked state has to be read some other way, such as through a toggle
   * group's API.
   */
  @NonNull
  public final Button radioCloud1;

  @NonNull
  public final Button radioCloud2;

  @NonNull
  public final Button radioCloudDvr;

  @NonNull
  public final Button radioDahua;

  @NonNull
  public final Button radioEzviz;

  /**
   * MaterialButtonToggleGroup is the Material component that tracks which of its buttons are
   * checked. All three groups here are only looked up, with no listener or default selection set.
   */
  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeCam;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeCloudTVT;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeConnCam;

  @NonNull
  public final Button radioIpDvr;

  @NonNull
  public final Button radioTvt;

  /**
   * The six TextInputLayout fields are separate from the edit-text fields above. Hints, errors or
   * visibility set on a layout do not go through the matching TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout textFieldIPDVR;

  @NonNull
  public final TextInputLayout textFieldNomeDvr;

  @NonNull
  public final TextInputLayout textFieldPortDVR;

  @NonNull
  public final TextInputLayout textFieldPwdDvr;

  @NonNull
  public final TextInputLayout textFieldSerialDvr;

  @NonNull
  public final TextInputLayout textFieldUserDvr;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView36;

  /**
   * Takes thirty-two arguments by position. Many share a type: six TextInputEditText, six
   * TextInputLayout, nine Button and three toggle groups. A reordering within one type compiles
   * but binds the wrong view to a field, for example swapping editTextPortDVR and editTextPwdDVR.
   */
  private ActivityDVRSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivityDvr, @NonNull Button buttonDeleteTVCC,
      @NonNull Button buttonSaveTVCC, @NonNull ConstraintLayout constraintLayout21,
      @NonNull TextInputEditText editTextFieldNomeDvr, @NonNull TextInputEditText editTextIPDVR,
      @NonNull TextInputEditText editTextPortDVR, @NonNull TextInputEditText editTextPwdDVR,
      @NonNull TextInputEditText editTextSerialDVR, @NonNull TextInputEditText editTextUserDVR,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout qrScannerSettingsDvr, @NonNull Button radioCloud1,
      @NonNull Button radioCloud2, @NonNull Button radioCloudDvr, @NonNull Button radioDahua,
      @NonNull Button radioEzviz, @NonNull MaterialButtonToggleGroup radioGroupTypeCam,
      @NonNull MaterialButtonToggleGroup radioGroupTypeCloudTVT,
      @NonNull MaterialButtonToggleGroup radioGroupTypeConnCam, @NonNull Button radioIpDvr,
      @NonNull Button radioTvt, @NonNull TextInputLayout textFieldIPDVR,
      @NonNull TextInputLayout textFieldNomeDvr, @NonNull TextInputLayout textFieldPortDVR,
      @NonNull TextInputLayout textFieldPwdDvr, @NonNull TextInputLayout textFieldSerialDvr,
      @NonNull TextInputLayout textFieldUserDvr, @NonNull TextView textView21,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.backSettingActivityDvr = backSettingActivityDvr;
    this.buttonDeleteTVCC = buttonDeleteTVCC;
    this.buttonSaveTVCC = buttonSaveTVCC;
    this.constraintLayout21 = constraintLayout21;
    this.editTextFieldNomeDvr = editTextFieldNomeDvr;
    this.editTextIPDVR = editTextIPDVR;
    this.editTextPortDVR = editTextPortDVR;
    this.editTextPwdDVR = editTextPwdDVR;
    this.editTextSerialDVR = editTextSerialDVR;
    this.editTextUserDVR = editTextUserDVR;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.qrScannerSettingsDvr = qrScannerSettingsDvr;
    this.radioCloud1 = radioCloud1;
    this.radioCloud2 = radioCloud2;
    this.radioCloudDvr = radioCloudDvr;
    this.radioDahua = radioDahua;
    this.radioEzviz = radioEzviz;
    this.radioGroupTypeCam = radioGroupTypeCam;
    this.radioGroupTypeCloudTVT = radioGroupTypeCloudTVT;
    this.radioGroupTypeConnCam = radioGroupTypeConnCam;
    this.radioIpDvr = radioIpDvr;
    this.radioTvt = radioTvt;
    this.textFieldIPDVR = textFieldIPDVR;
    this.textFieldNomeDvr = textFieldNomeDvr;
    this.textFieldPortDVR = textFieldPortDVR;
    this.textFieldPwdDvr = textFieldPwdDvr;
    this.textFieldSerialDvr = textFieldSerialDvr;
    this.textFieldUserDvr = textFieldUserDvr;
    this.textView21 = textView21;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDVRSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDVRSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so parent only shapes the root's layout params.
    // The root is then added by hand if requested, and bind always runs on the
    // detached-or-attached root alike.
    View root = inflater.inflate(R.layout.activity_d_v_r_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDVRSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Thirty-one checks follow in field-name order, each overwriting id first. If radioDahua and
      // textView36 are both absent, the block exits at radioDahua and the message names only that
      // one.
      id = R.id.backSettingActivityDvr;
      ImageView backSettingActivityDvr = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivityDvr == null) {
        break missingId;
      }

      id = R.id.buttonDeleteTVCC;
      Button buttonDeleteTVCC = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteTVCC == null) {
        break missingId;
      }

      id = R.id.buttonSaveTVCC;
      Button buttonSaveTVCC = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveTVCC == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.editTextFieldNomeDvr;
      // findChildViewById returns null when no view under rootView has this id, and the null then
      // leads to the break. A present view of an unexpected type is not caught here.
      TextInputEditText editTextFieldNomeDvr = ViewBindings.findChildViewById(rootView, id);
      if (editTextFieldNomeDvr == null) {
        break missingId;
      }

      id = R.id.editTextIPDVR;
      TextInputEditText editTextIPDVR = ViewBindings.findChildViewById(rootView, id);
      if (editTextIPDVR == null) {
        break missingId;
      }

      id = R.id.editTextPortDVR;
      TextInputEditText editTextPortDVR = ViewBindings.findChildViewById(rootView, id);
      if (editTextPortDVR == null) {
        break missingId;
      }

      id = R.id.editTextPwdDVR;
      TextInputEditText editTextPwdDVR = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdDVR == null) {
        break missingId;
      }

      id = R.id.editTextSerialDVR;
      TextInputEditText editTextSerialDVR = ViewBindings.findChildViewById(rootView, id);
      if (editTextSerialDVR == null) {
        break missingId;
      }

      id = R.id.editTextUserDVR;
      TextInputEditText editTextUserDVR = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserDVR == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.qrScannerSettingsDvr;
      ConstraintLayout qrScannerSettingsDvr = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerSettingsDvr == null) {
        break missingId;
      }

      id = R.id.radioCloud1;
      Button radioCloud1 = ViewBindings.findChildViewById(rootView, id);
      if (radioCloud1 == null) {
        break missingId;
      }

      id = R.id.radioCloud2;
      Button radioCloud2 = ViewBindings.findChildViewById(rootView, id);
      if (radioCloud2 == null) {
        break missingId;
      }

      id = R.id.radioCloudDvr;
      Button radioCloudDvr = ViewBindings.findChildViewById(rootView, id);
      if (radioCloudDvr == null) {
        break missingId;
      }

      id = R.id.radioDahua;
      Button radioDahua = ViewBindings.findChildViewById(rootView, id);
      if (radioDahua == null) {
        break missingId;
      }

      id = R.id.radioEzviz;
      Button radioEzviz = ViewBindings.findChildViewById(rootView, id);
      if (radioEzviz == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeCam;
      // The three toggle groups are checked between radioEzviz and radioIpDvr because the order
      // follows field names, not any grouping in the layout.
      MaterialButtonToggleGroup radioGroupTypeCam = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeCam == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeCloudTVT;
      MaterialButtonToggleGroup radioGroupTypeCloudTVT = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeCloudTVT == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeConnCam;
      MaterialButtonToggleGroup radioGroupTypeConnCam = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeConnCam == null) {
        break missingId;
      }

      id = R.id.radioIpDvr;
      Button radioIpDvr = ViewBindings.findChildViewById(rootView, id);
      if (radioIpDvr == null) {
        break missingId;
      }

      id = R.id.radioTvt;
      Button radioTvt = ViewBindings.findChildViewById(rootView, id);
      if (radioTvt == null) {
        break missingId;
      }

      id = R.id.textFieldIPDVR;
      // The wrapper layouts are checked after every Button and group, so a missing wrapper is
      // reported only when all earlier views exist.
      TextInputLayout textFieldIPDVR = ViewBindings.findChildViewById(rootView, id);
      if (textFieldIPDVR == null) {
        break missingId;
      }

      id = R.id.textFieldNomeDvr;
      TextInputLayout textFieldNomeDvr = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNomeDvr == null) {
        break missingId;
      }

      id = R.id.textFieldPortDVR;
      TextInputLayout textFieldPortDVR = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPortDVR == null) {
        break missingId;
      }

      id = R.id.textFieldPwdDvr;
      TextInputLayout textFieldPwdDvr = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPwdDvr == null) {
        break missingId;
      }

      id = R.id.textFieldSerialDvr;
      TextInputLayout textFieldSerialDvr = ViewBindings.findChildViewById(rootView, id);
      if (textFieldSerialDvr == null) {
        break missingId;
      }

      id = R.id.textFieldUserDvr;
      TextInputLayout textFieldUserDvr = ViewBindings.findChildViewById(rootView, id);
      if (textFieldUserDvr == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView36;
      // Last check: when only textView36 is absent, thirty lookups succeed before the break, and
      // id holds R.id.textView36.
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the argument order must match the
      // constructor's parameter order exactly, and the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityDVRSettingsBinding((ConstraintLayout) rootView, backSettingActivityDvr,
          buttonDeleteTVCC, buttonSaveTVCC, constraintLayout21, editTextFieldNomeDvr,
          editTextIPDVR, editTextPortDVR, editTextPwdDVR, editTextSerialDVR, editTextUserDVR,
          imageView4, linearLayout, qrScannerSettingsDvr, radioCloud1, radioCloud2, radioCloudDvr,
          radioDahua, radioEzviz, radioGroupTypeCam, radioGroupTypeCloudTVT, radioGroupTypeConnCam,
          radioIpDvr, radioTvt, textFieldIPDVR, textFieldNomeDvr, textFieldPortDVR,
          textFieldPwdDvr, textFieldSerialDvr, textFieldUserDvr, textView21, textView36);
    }
    // The name has the form package:type/entry, e.g. "com.fensaro.sweethomemobile:id/radioTvt" when
    // radioTvt is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
