/*
 * Binds the layout activity_app_settings, giving typed access to 25 required child views under a
 * ConstraintLayout root: one back ImageView, seven nested ConstraintLayouts, two
 * MaterialButtonToggleGroups, four more ImageViews, six Buttons, two MaterialSwitches and three
 * TextViews. inflate creates the tree and hands it to bind, the only place where views are looked
 * up. bind walks the ids in the same order as the fields and returns only when every one resolves.
 * On the first missing id it throws a NullPointerException with that id's resource name, so a
 * layout edit that removes or renames any of these views fails at bind and not later.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * The view that bind was given; it is reached only through getRoot and is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivityApp;

  @NonNull
  public final ConstraintLayout constrSettDark;

  @NonNull
  public final ConstraintLayout constrSettSec;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout262;

  @NonNull
  public final ConstraintLayout constraintLayout667;

  @NonNull
  public final ConstraintLayout constraintLayout668;

  /**
   * The six Button fields are looked up by their own ids, so the layout alone decides whether they
   * sit inside these toggle groups.
   */
  @NonNull
  public final MaterialButtonToggleGroup gridDarkLightMode;

  @NonNull
  public final MaterialButtonToggleGroup gridSettingsSecurity;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView172;

  @NonNull
  public final ImageView imageView217;

  @NonNull
  public final ImageView imageView2172;

  @NonNull
  public final Button secSettingsAuto;

  @NonNull
  public final Button secSettingsBio;

  @NonNull
  public final Button secSettingsCode;

  @NonNull
  public final Button secSettingsDark;

  @NonNull
  public final Button secSettingsLight;

  @NonNull
  public final Button secSettingsNo;

  @NonNull
  public final MaterialSwitch switch3;

  @NonNull
  public final MaterialSwitch switchShowInfoDetector;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView279;

  @NonNull
  public final TextView textView2792;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor does no checks of its own.
   */
  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivityApp, @NonNull ConstraintLayout constrSettDark,
      @NonNull ConstraintLayout constrSettSec, @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout26,
      @NonNull ConstraintLayout constraintLayout262,
      @NonNull ConstraintLayout constraintLayout667,
      @NonNull ConstraintLayout constraintLayout668,
      @NonNull MaterialButtonToggleGroup gridDarkLightMode,
      @NonNull MaterialButtonToggleGroup gridSettingsSecurity, @NonNull ImageView imageView17,
      @NonNull ImageView imageView172, @NonNull ImageView imageView217,
      @NonNull ImageView imageView2172, @NonNull Button secSettingsAuto,
      @NonNull Button secSettingsBio, @NonNull Button secSettingsCode,
      @NonNull Button secSettingsDark, @NonNull Button secSettingsLight,
      @NonNull Button secSettingsNo, @NonNull MaterialSwitch switch3,
      @NonNull MaterialSwitch switchShowInfoDetector, @NonNull TextView textView21,
      @NonNull TextView textView279, @NonNull TextView textView2792) {
    this.rootView = rootView;
    this.backSettingActivityApp = backSettingActivityApp;
    this.constrSettDark = constrSettDark;
    this.constrSettSec = constrSettSec;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout262 = constraintLayout262;
    this.constraintLayout667 = constraintLayout667;
    this.constraintLayout668 = constraintLayout668;
    this.gridDarkLightMode = gridDarkLightMode;
    this.gridSettingsSecurity = gridSettingsSecurity;
    this.imageView17 = imageView17;
    this.imageView172 = imageView172;
    this.imageView217 = imageView217;
    this.imageView2172 = imageView2172;
    this.secSettingsAuto = secSettingsAuto;
    this.secSettingsBio = secSettingsBio;
    this.secSettingsCode = secSettingsCode;
    this.secSettingsDark = secSettingsDark;
    this.secSettingsLight = secSettingsLight;
    this.secSettingsNo = secSettingsNo;
    this.switch3 = switch3;
    this.switchShowInfoDetector = switchShowInfoDetector;
    this.textView21 = textView21;
    this.textView279 = textView279;
    this.textView2792 = textView2792;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false; a parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null. The view is added before bind, but bind
      // searches from root, so attaching does not change the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree that was not made by inflate, provided its root is a
   * ConstraintLayout and every id below is present in it.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's id, and control drops to the throw
    // after the block.
    missingId: {
      // The order matters for reporting: when several ids are missing, the first one in this
      // sequence is the one named.
      id = R.id.backSettingActivityApp;
      ImageView backSettingActivityApp = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivityApp == null) {
        break missingId;
      }

      id = R.id.constrSettDark;
      ConstraintLayout constrSettDark = ViewBindings.findChildViewById(rootView, id);
      if (constrSettDark == null) {
        break missingId;
      }

      id = R.id.constrSettSec;
      ConstraintLayout constrSettSec = ViewBindings.findChildViewById(rootView, id);
      if (constrSettSec == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout26;
      ConstraintLayout constraintLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout26 == null) {
        break missingId;
      }

      id = R.id.constraintLayout262;
      ConstraintLayout constraintLayout262 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout262 == null) {
        break missingId;
      }

      id = R.id.constraintLayout667;
      ConstraintLayout constraintLayout667 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout667 == null) {
        break missingId;
      }

      id = R.id.constraintLayout668;
      ConstraintLayout constraintLayout668 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout668 == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the local's declared type; a view
      // of another class at this id throws ClassCastException and does not reach the null check.
      id = R.id.gridDarkLightMode;
      MaterialButtonToggleGroup gridDarkLightMode = ViewBindings.findChildViewById(rootView, id);
      if (gridDarkLightMode == null) {
        break missingId;
      }

      id = R.id.gridSettingsSecurity;
      MaterialButtonToggleGroup gridSettingsSecurity = ViewBindings.findChildViewById(rootView, id);
      if (gridSettingsSecurity == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView172;
      ImageView imageView172 = ViewBindings.findChildViewById(rootView, id);
      if (imageView172 == null) {
        break missingId;
      }

      id = R.id.imageView217;
      ImageView imageView217 = ViewBindings.findChildViewById(rootView, id);
      if (imageView217 == null) {
        break missingId;
      }

      id = R.id.imageView2172;
      ImageView imageView2172 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2172 == null) {
        break missingId;
      }

      // Six Button lookups follow; a subclass of Button in the layout also fits the declared type.
      id = R.id.secSettingsAuto;
      Button secSettingsAuto = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsAuto == null) {
        break missingId;
      }

      id = R.id.secSettingsBio;
      Button secSettingsBio = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsBio == null) {
        break missingId;
      }

      id = R.id.secSettingsCode;
      Button secSettingsCode = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsCode == null) {
        break missingId;
      }

      id = R.id.secSettingsDark;
      Button secSettingsDark = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsDark == null) {
        break missingId;
      }

      id = R.id.secSettingsLight;
      Button secSettingsLight = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsLight == null) {
        break missingId;
      }

      id = R.id.secSettingsNo;
      Button secSettingsNo = ViewBindings.findChildViewById(rootView, id);
      if (secSettingsNo == null) {
        break missingId;
      }

      id = R.id.switch3;
      MaterialSwitch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switchShowInfoDetector;
      MaterialSwitch switchShowInfoDetector = ViewBindings.findChildViewById(rootView, id);
      if (switchShowInfoDetector == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView279;
      TextView textView279 = ViewBindings.findChildViewById(rootView, id);
      if (textView279 == null) {
        break missingId;
      }

      // The last lookup; passing it means all 25 views were found.
      id = R.id.textView2792;
      TextView textView2792 = ViewBindings.findChildViewById(rootView, id);
      if (textView2792 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding a view means changing
      // the field, the constructor, a lookup and this call together.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, backSettingActivityApp,
          constrSettDark, constrSettSec, constraintLayout21, constraintLayout26,
          constraintLayout262, constraintLayout667, constraintLayout668, gridDarkLightMode,
          gridSettingsSecurity, imageView17, imageView172, imageView217, imageView2172,
          secSettingsAuto, secSettingsBio, secSettingsCode, secSettingsDark, secSettingsLight,
          secSettingsNo, switch3, switchShowInfoDetector, textView21, textView279, textView2792);
    }
    // Example message: "Missing required view with ID: com.fensaro.sweethomemobile:id/switch3".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw sits outside the labeled block, so no binding object is created when any view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
