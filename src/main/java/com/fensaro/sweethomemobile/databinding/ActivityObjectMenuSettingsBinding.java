/*
 * Binds the 24 child views of the activity_object_menu_settings layout, plus its root, into a
 * single object, so callers read typed, non-null fields. The two inflate overloads build the view
 * tree and pass it on to bind, which can also be called on its own with a root inflated elsewhere.
 * bind searches for each child by id in a fixed order, and at the first absent one it leaves the
 * labeled block and throws, naming that id. Only when every lookup succeeds does the private
 * constructor run, so a binding with a null view cannot exist. getRoot returns the root, which
 * must be a ConstraintLayout.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views of the one tree bind was given.
 */
public final class ActivityObjectMenuSettingsBinding implements ViewBinding {
/**
 * Kept private and handed out only through getRoot; it is the view bind received, cast to
 * ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayout8;

@NonNull
public final ConstraintLayout constraintLayoutBarUp;

@NonNull
public final ImageView deleteConfig;

@NonNull
public final TextInputEditText editTextNameObjectMenu;

@NonNull
public final ImageView iconActive;

@NonNull
public final ImageView iconDeactive;

@NonNull
public final ConstraintLayout linearIconDeactive;

@NonNull
public final LinearLayout listGroupsCheck;

@NonNull
public final Button listObject;

@NonNull
public final TextView nameAutomatismi;

@NonNull
public final MaterialButtonToggleGroup radioGroupTypeComponent;

@NonNull
public final ImageView saveSmartBlock;

@NonNull
public final ScrollView scrollView6;

@NonNull
public final Button singleElementObject;

@NonNull
public final Spinner spinnerIdComponente;

@NonNull
public final Spinner spinnerOptional;

@NonNull
public final TextView textIdComponente;

@NonNull
public final TextView textView18;

@NonNull
public final TextView textView182;

@NonNull
public final TextView textView26;

@NonNull
public final TextView textView77284;

@NonNull
public final TextInputLayout textViewNameFunction;

@NonNull
public final TextView textViewSelectIcon1;

@NonNull
public final TextView textViewSelectIcon2;

/**
 * Private, so bind is the only caller, and bind calls it only after all 24 lookups have returned
 * views.
 */
private ActivityObjectMenuSettingsBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayoutBarUp,
    @NonNull ImageView deleteConfig, @NonNull TextInputEditText editTextNameObjectMenu,
    @NonNull ImageView iconActive, @NonNull ImageView iconDeactive,
    @NonNull ConstraintLayout linearIconDeactive, @NonNull LinearLayout listGroupsCheck,
    @NonNull Button listObject, @NonNull TextView nameAutomatismi,
    @NonNull MaterialButtonToggleGroup radioGroupTypeComponent, @NonNull ImageView saveSmartBlock,
    @NonNull ScrollView scrollView6, @NonNull Button singleElementObject,
    @NonNull Spinner spinnerIdComponente, @NonNull Spinner spinnerOptional,
    @NonNull TextView textIdComponente, @NonNull TextView textView18, @NonNull TextView textView182,
    @NonNull TextView textView26, @NonNull TextView textView77284,
    @NonNull TextInputLayout textViewNameFunction, @NonNull TextView textViewSelectIcon1,
    @NonNull TextView textViewSelectIcon2) {
  this.rootView = rootView;
  this.constraintLayout8 = constraintLayout8;
  this.constraintLayoutBarUp = constraintLayoutBarUp;
  this.deleteConfig = deleteConfig;
  this.editTextNameObjectMenu = editTextNameObjectMenu;
  this.iconActive = iconActive;
  this.iconDeactive = iconDeactive;
  this.linearIconDeactive = linearIconDeactive;
  this.listGroupsCheck = listGroupsCheck;
  this.listObject = listObject;
  this.nameAutomatismi = nameAutomatismi;
  this.radioGroupTypeComponent = radioGroupTypeComponent;
  this.saveSmartBlock = saveSmartBlock;
  this.scrollView6 = scrollView6;
  this.singleElementObject = singleElementObject;
  this.spinnerIdComponente = spinnerIdComponente;
  this.spinnerOptional = spinnerOptional;
  this.textIdComponente = textIdComponente;
  this.textView18 = textView18;
  this.textView182 = textView182;
  this.textView26 = textView26;
  this.textView77284 = textView77284;
  this.textViewNameFunction = textViewNameFunction;
  this.textViewSelectIcon1 = textViewSelectIcon1;
  this.textViewSelectIcon2 = textViewSelectIcon2;
}

/**
 * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
 * methods without casting.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root gets no container layout params; suited to a root that
 * becomes an activity's content view.
 */
@NonNull
public static ActivityObjectMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityObjectMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflated with false, because with true LayoutInflater would return parent instead of
  // the new root, and bind would then search the wrong tree. Passing parent still lets the root
  // pick up that container's layout params.
  View root = inflater.inflate(R.layout.activity_object_menu_settings, parent, false);
  // attachToParent true needs a non-null parent, since addView is called on it without a check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Works on any tree that holds these ids, whether or not it came from inflate; the root's class is
 * checked only by the cast at the end.
 */
@NonNull
public static ActivityObjectMenuSettingsBinding bind(@NonNull View rootView) {
  // Each lookup records its id first, so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.constraintLayout8;
    // The generic lookup returns whatever type the variable declares, so a view of another class
    // under this id fails with a ClassCastException here instead of returning null. Null means no
    // view inside rootView carries the id, and that leads to the break.
    ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout8 == null) {
      break missingId;
    }

    id = R.id.constraintLayoutBarUp;
    ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutBarUp == null) {
      break missingId;
    }

    id = R.id.deleteConfig;
    ImageView deleteConfig = ViewBindings.findChildViewById(rootView, id);
    if (deleteConfig == null) {
      break missingId;
    }

    id = R.id.editTextNameObjectMenu;
    TextInputEditText editTextNameObjectMenu = ViewBindings.findChildViewById(rootView, id);
    if (editTextNameObjectMenu == null) {
      break missingId;
    }

    id = R.id.iconActive;
    ImageView iconActive = ViewBindings.findChildViewById(rootView, id);
    if (iconActive == null) {
      break missingId;
    }

    id = R.id.iconDeactive;
    ImageView iconDeactive = ViewBindings.findChildViewById(rootView, id);
    if (iconDeactive == null) {
      break missingId;
    }

    id = R.id.linearIconDeactive;
    ConstraintLayout linearIconDeactive = ViewBindings.findChildViewById(rootView, id);
    if (linearIconDeactive == null) {
      break missingId;
    }

    id = R.id.listGroupsCheck;
    LinearLayout listGroupsCheck = ViewBindings.findChildViewById(rootView, id);
    if (listGroupsCheck == null) {
      break missingId;
    }

    id = R.id.listObject;
    Button listObject = ViewBindings.findChildViewById(rootView, id);
    if (listObject == null) {
      break missingId;
    }

    id = R.id.nameAutomatismi;
    TextView nameAutomatismi = ViewBindings.findChildViewById(rootView, id);
    if (nameAutomatismi == null) {
      break missingId;
    }

    id = R.id.radioGroupTypeComponent;
    // Expects a MaterialButtonToggleGroup under this id; the name says radio group, but a plain
    // RadioGroup with this id would fail the cast at this assignment.
    MaterialButtonToggleGroup radioGroupTypeComponent = ViewBindings.findChildViewById(rootView, id);
    if (radioGroupTypeComponent == null) {
      break missingId;
    }

    id = R.id.saveSmartBlock;
    ImageView saveSmartBlock = ViewBindings.findChildViewById(rootView, id);
    if (saveSmartBlock == null) {
      break missingId;
    }

    id = R.id.scrollView6;
    ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
    if (scrollView6 == null) {
      break missingId;
    }

    id = R.id.singleElementObject;
    Button singleElementObject = ViewBindings.findChildViewById(rootView, id);
    if (singleElementObject == null) {
      break missingId;
    }

    id = R.id.spinnerIdComponente;
    // The two spinners are looked up separately, so if spinnerIdComponente is absent,
    // spinnerOptional is never checked and only the former is named in the exception.
    Spinner spinnerIdComponente = ViewBindings.findChildViewById(rootView, id);
    if (spinnerIdComponente == null) {
      break missingId;
    }

    id = R.id.spinnerOptional;
    Spinner spinnerOptional = ViewBindings.findChildViewById(rootView, id);
    if (spinnerOptional == null) {
      break missingId;
    }

    id = R.id.textIdComponente;
    TextView textIdComponente = ViewBindings.findChildViewById(rootView, id);
    if (textIdComponente == null) {
      break missingId;
    }

    id = R.id.textView18;
    TextView textView18 = ViewBindings.findChildViewById(rootView, id);
    if (textView18 == null) {
      break missingId;
    }

    id = R.id.textView182;
    TextView textView182 = ViewBindings.findChildViewById(rootView, id);
    if (textView182 == null) {
      break missingId;
    }

    id = R.id.textView26;
    TextView textView26 = ViewBindings.findChildViewById(rootView, id);
    if (textView26 == null) {
      break missingId;
    }

    id = R.id.textView77284;
    TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
    if (textView77284 == null) {
      break missingId;
    }

    id = R.id.textViewNameFunction;
    TextInputLayout textViewNameFunction = ViewBindings.findChildViewById(rootView, id);
    if (textViewNameFunction == null) {
      break missingId;
    }

    id = R.id.textViewSelectIcon1;
    TextView textViewSelectIcon1 = ViewBindings.findChildViewById(rootView, id);
    if (textViewSelectIcon1 == null) {
      break missingId;
    }

    id = R.id.textViewSelectIcon2;
    TextView textViewSelectIcon2 = ViewBindings.findChildViewById(rootView, id);
    if (textViewSelectIcon2 == null) {
      break missingId;
    }

    // Reached only after all 24 lookups have returned views; only here is rootView cast, so a root
    // that is not a ConstraintLayout fails now, after every child check has passed.
    return new ActivityObjectMenuSettingsBinding((ConstraintLayout) rootView, constraintLayout8,
        constraintLayoutBarUp, deleteConfig, editTextNameObjectMenu, iconActive, iconDeactive,
        linearIconDeactive, listGroupsCheck, listObject, nameAutomatismi, radioGroupTypeComponent,
        saveSmartBlock, scrollView6, singleElementObject, spinnerIdComponente, spinnerOptional,
        textIdComponente, textView18, textView182, textView26, textView77284, textViewNameFunction,
        textViewSelectIcon1, textViewSelectIcon2);
  }
  // Reached only via a break, so id is the lookup that failed. getResourceName turns it into a
  // readable name such as "com.fensaro.sweethomemobile:id/spinnerOptional".
  String missingId = rootView.getResources().getResourceName(id);
  // Only one id is reported per call: the first absent one in lookup order. With deleteConfig and
  // textView26 both absent, the message names deleteConfig, and textView26 shows up only after
  // deleteConfig is restored.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
