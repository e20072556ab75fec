/*
 * Inflates or wraps the activity_setting layout and gives typed access to its views through public
 * final fields, with the root reachable through getRoot. Each inflate overload inflates the layout
 * and passes the root to bind. bind performs twenty-eight id lookups beneath that root in a fixed
 * order and calls the constructor only after all of them succeed. The first failed lookup ends
 * binding with a NullPointerException naming that id's resource, so callers either get every field
 * filled or no instance at all.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Holds the views of R.layout.activity_setting: image views, text views and ten ConstraintLayout
 * sections. All twenty-nine fields are final and non-null; bind throws before construction if any
 * one is absent.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to ConstraintLayout before storing it here, so
   * the narrower return type of getRoot is backed by that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivity;

  @NonNull
  public final ImageView commandSave;

  @NonNull
  public final ImageView commandSave212;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView182;

  @NonNull
  public final ImageView imageView2124TV;

  @NonNull
  public final ImageView imageView2129;

  @NonNull
  public final ImageView imageView22Gb;

  @NonNull
  public final ImageView imageViewTutorial;

  @NonNull
  public final ImageView nostores;

  /**
   * settingsApp through settingsPostion are nine of the ten ConstraintLayout fields;
   * constraintLayout2 is the tenth. Their lookups run between nostores and textView2 in bind.
   */
  @NonNull
  public final ConstraintLayout settingsApp;

  @NonNull
  public final ConstraintLayout settingsBindingTVCC;

  @NonNull
  public final ConstraintLayout settingsCentral;

  @NonNull
  public final ConstraintLayout settingsDVR;

  @NonNull
  public final ConstraintLayout settingsDownloadProg;

  @NonNull
  public final ConstraintLayout settingsGraph;

  @NonNull
  public final ConstraintLayout settingsInfoCentral;

  @NonNull
  public final ConstraintLayout settingsListCentr;

  @NonNull
  public final ConstraintLayout settingsPostion;

  /**
   * The eight TextViews close both the field list and the lookup sequence. A layout that lacks
   * only one of them is therefore reported after all twenty ImageView and ConstraintLayout lookups
   * have already passed.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView282;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView4111;

  @NonNull
  public final TextView textView4124TV;

  @NonNull
  public final TextView textView4129;

  @NonNull
  public final TextView textView42Gb;

  /**
   * Twenty-nine parameters, many of them the same type. The order here, the field assignments and
   * the call in bind must stay aligned, because a swapped pair of ImageViews or TextViews compiles
   * silently.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivity, @NonNull ImageView commandSave,
      @NonNull ImageView commandSave212, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView18, @NonNull ImageView imageView182,
      @NonNull ImageView imageView2124TV, @NonNull ImageView imageView2129,
      @NonNull ImageView imageView22Gb, @NonNull ImageView imageViewTutorial,
      @NonNull ImageView nostores, @NonNull ConstraintLayout settingsApp,
      @NonNull ConstraintLayout settingsBindingTVCC, @NonNull ConstraintLayout settingsCentral,
      @NonNull ConstraintLayout settingsDVR, @NonNull ConstraintLayout settingsDownloadProg,
      @NonNull ConstraintLayout settingsGraph, @NonNull ConstraintLayout settingsInfoCentral,
      @NonNull ConstraintLayout settingsListCentr, @NonNull ConstraintLayout settingsPostion,
      @NonNull TextView textView2, @NonNull TextView textView28, @NonNull TextView textView282,
      @NonNull TextView textView41, @NonNull TextView textView4111, @NonNull TextView textView4124TV,
      @NonNull TextView textView4129, @NonNull TextView textView42Gb) {
    // Plain reference copies with no checks of their own. Nullness is settled by bind before this
    // constructor can run.
    this.rootView = rootView;
    this.backSettingActivity = backSettingActivity;
    this.commandSave = commandSave;
    this.commandSave212 = commandSave212;
    this.constraintLayout2 = constraintLayout2;
    this.imageView18 = imageView18;
    this.imageView182 = imageView182;
    this.imageView2124TV = imageView2124TV;
    this.imageView2129 = imageView2129;
    this.imageView22Gb = imageView22Gb;
    this.imageViewTutorial = imageViewTutorial;
    this.nostores = nostores;
    this.settingsApp = settingsApp;
    this.settingsBindingTVCC = settingsBindingTVCC;
    this.settingsCentral = settingsCentral;
    this.settingsDVR = settingsDVR;
    this.settingsDownloadProg = settingsDownloadProg;
    this.settingsGraph = settingsGraph;
    this.settingsInfoCentral = settingsInfoCentral;
    this.settingsListCentr = settingsListCentr;
    this.settingsPostion = settingsPostion;
    this.textView2 = textView2;
    this.textView28 = textView28;
    this.textView282 = textView282;
    this.textView41 = textView41;
    this.textView4111 = textView4111;
    this.textView4124TV = textView4124TV;
    this.textView4129 = textView4129;
    this.textView42Gb = textView42Gb;
  }

  /**
   * Gives callers the root view, for example to pass to an activity's content view. No lookup
   * happens here; the reference was captured during bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_* attributes are therefore
   * ignored because there is no container to build layout params from.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, LayoutInflater
    // returns parent instead of the layout root, and bind would then search and cast the wrong
    // view. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Precondition: a true flag needs a non-null parent, otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from the same layout, as long as its root is a
   * ConstraintLayout and all twenty-eight ids are present beneath it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and can be turned into
    // a resource name for the exception message.
    int id;
    // Each of the twenty-eight checks either continues or breaks out to the error path after the
    // block. The return inside the block is reached only when none of them broke.
    missingId: {
      id = R.id.backSettingActivity;
      // findChildViewById looks beneath rootView and gives null when no view carries this id. Its
      // generic result is cast to ImageView on assignment, so a view with this id but another
      // class throws ClassCastException rather than taking the break.
      ImageView backSettingActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivity == null) {
        break missingId;
      }

      id = R.id.commandSave;
      ImageView commandSave = ViewBindings.findChildViewById(rootView, id);
      if (commandSave == null) {
        break missingId;
      }

      id = R.id.commandSave212;
      ImageView commandSave212 = ViewBindings.findChildViewById(rootView, id);
      if (commandSave212 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView182;
      ImageView imageView182 = ViewBindings.findChildViewById(rootView, id);
      if (imageView182 == null) {
        break missingId;
      }

      id = R.id.imageView2124TV;
      ImageView imageView2124TV = ViewBindings.findChildViewById(rootView, id);
      if (imageView2124TV == null) {
        break missingId;
      }

      id = R.id.imageView2129;
      ImageView imageView2129 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2129 == null) {
        break missingId;
      }

      id = R.id.imageView22Gb;
      ImageView imageView22Gb = ViewBindings.findChildViewById(rootView, id);
      if (imageView22Gb == null) {
        break missingId;
      }

      id = R.id.imageViewTutorial;
      ImageView imageViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial == null) {
        break missingId;
      }

      // If both nostores and settingsApp are missing, this check breaks first and the message
      // names nostores. settingsApp is then never looked up, so only one missing view is reported
      // per attempt.
      id = R.id.nostores;
      ImageView nostores = ViewBindings.findChildViewById(rootView, id);
      if (nostores == null) {
        break missingId;
      }

      id = R.id.settingsApp;
      ConstraintLayout settingsApp = ViewBindings.findChildViewById(rootView, id);
      if (settingsApp == null) {
        break missingId;
      }

      id = R.id.settingsBindingTVCC;
      ConstraintLayout settingsBindingTVCC = ViewBindings.findChildViewById(rootView, id);
      if (settingsBindingTVCC == null) {
        break missingId;
      }

      id = R.id.settingsCentral;
      ConstraintLayout settingsCentral = ViewBindings.findChildViewById(rootView, id);
      if (settingsCentral == null) {
        break missingId;
      }

      id = R.id.settingsDVR;
      ConstraintLayout settingsDVR = ViewBindings.findChildViewById(rootView, id);
      if (settingsDVR == null) {
        break missingId;
      }

      id = R.id.settingsDownloadProg;
      ConstraintLayout settingsDownloadProg = ViewBindings.findChildViewById(rootView, id);
      if (settingsDownloadProg == null) {
        break missingId;
      }

      id = R.id.settingsGraph;
      ConstraintLayout settingsGraph = ViewBindings.findChildViewById(rootView, id);
      if (settingsGraph == null) {
        break missingId;
      }

      id = R.id.settingsInfoCentral;
      ConstraintLayout settingsInfoCentral = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfoCentral == null) {
        break missingId;
      }

      id = R.id.settingsListCentr;
      ConstraintLayout settingsListCentr = ViewBindings.findChildViewById(rootView, id);
      if (settingsListCentr == null) {
        break missingId;
      }

      id = R.id.settingsPostion;
      ConstraintLayout settingsPostion = ViewBindings.findChildViewById(rootView, id);
      if (settingsPostion == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView282;
      TextView textView282 = ViewBindings.findChildViewById(rootView, id);
      if (textView282 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView4111;
      TextView textView4111 = ViewBindings.findChildViewById(rootView, id);
      if (textView4111 == null) {
        break missingId;
      }

      id = R.id.textView4124TV;
      TextView textView4124TV = ViewBindings.findChildViewById(rootView, id);
      if (textView4124TV == null) {
        break missingId;
      }

      id = R.id.textView4129;
      TextView textView4129 = ViewBindings.findChildViewById(rootView, id);
      if (textView4129 == null) {
        break missingId;
      }

      id = R.id.textView42Gb;
      TextView textView42Gb = ViewBindings.findChildViewById(rootView, id);
      if (textView42Gb == null) {
        break missingId;
      }

      // The lookup order above, the argument order here and the constructor's parameter order are
      // all the same sequence. A new view therefore has to be inserted at one matching position in
      // the field list, the lookups, this call and the constructor. The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backSettingActivity,
          commandSave, commandSave212, constraintLayout2, imageView18, imageView182,
          imageView2124TV, imageView2129, imageView22Gb, imageViewTutorial, nostores, settingsApp,
          settingsBindingTVCC, settingsCentral, settingsDVR, settingsDownloadProg, settingsGraph,
          settingsInfoCentral, settingsListCentr, settingsPostion, textView2, textView28, textView282, textView41,
          textView4111, textView4124TV, textView4129, textView42Gb);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null.
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, not a custom type. For a missing settingsDVR, the
    // message is the fixed prefix followed by a name ending in id/settingsDVR.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
