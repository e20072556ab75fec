/*
 * Binds the views of the activity_num_settings layout into one object with a field per view, so
 * callers work with typed, non-null references. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind makes ten lookups in a fixed order and throws
 * naming the first id that is absent. Only when all ten succeed does it call the private
 * constructor, so a binding never holds a null view. The root itself is kept as a ConstraintLayout
 * and returned by getRoot.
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
 * Its fields are final and public, so callers read the views directly; a binding stays tied to the
 * one view tree it was built from.
 */
public final class ActivityNumSettingsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView backNum;

@NonNull
public final Button buttoSaveNum;

@NonNull
public final Button buttonDeleteNum;

@NonNull
public final ConstraintLayout constraintLayoutBarUpNum;

@NonNull
public final TextInputEditText editTextNameNum;

@NonNull
public final TextInputEditText editTextNumberNum;

@NonNull
public final MaterialSwitch switchFlagExcluded;

@NonNull
public final TextInputLayout textView19;

@NonNull
public final TextInputLayout textView20;

@NonNull
public final TextView textViewNumTitle;

/**
 * Private, so instances come only from bind, after every lookup has returned a view.
 */
private ActivityNumSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backNum,
    @NonNull Button buttoSaveNum, @NonNull Button buttonDeleteNum,
    @NonNull ConstraintLayout constraintLayoutBarUpNum,
    @NonNull TextInputEditText editTextNameNum, @NonNull TextInputEditText editTextNumberNum,
    @NonNull MaterialSwitch switchFlagExcluded, @NonNull TextInputLayout textView19,
    @NonNull TextInputLayout textView20, @NonNull TextView textViewNumTitle) {
  this.rootView = rootView;
  this.backNum = backNum;
  this.buttoSaveNum = buttoSaveNum;
  this.buttonDeleteNum = buttonDeleteNum;
  this.constraintLayoutBarUpNum = constraintLayoutBarUpNum;
  this.editTextNameNum = editTextNameNum;
  this.editTextNumberNum = editTextNumberNum;
  this.switchFlagExcluded = switchFlagExcluded;
  this.textView19 = textView19;
  this.textView20 = textView20;
  this.textViewNumTitle = textViewNumTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityNumSettingsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityNumSettingsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is deliberately not passed through: with true, LayoutInflater would return
  // parent, and bind would then search the parent instead of the new layout.
  View root = inflater.inflate(R.layout.activity_num_settings, parent, false);
  // A true attachToParent needs a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Accepts any view tree holding these ids, whether it came from inflate or not; the root must be a
 * ConstraintLayout.
 */
@NonNull
public static ActivityNumSettingsBinding bind(@NonNull View rootView) {
  // Each lookup records its id first, so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.backNum;
    // The declared type fixes the class expected under the id; null means no view inside rootView
    // carries it, which triggers the break.
    ImageView backNum = ViewBindings.findChildViewById(rootView, id);
    if (backNum == null) {
      break missingId;
    }

    id = R.id.buttoSaveNum;
    Button buttoSaveNum = ViewBindings.findChildViewById(rootView, id);
    if (buttoSaveNum == null) {
      break missingId;
    }

    id = R.id.buttonDeleteNum;
    Button buttonDeleteNum = ViewBindings.findChildViewById(rootView, id);
    if (buttonDeleteNum == null) {
      break missingId;
    }

    id = R.id.constraintLayoutBarUpNum;
    ConstraintLayout constraintLayoutBarUpNum = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutBarUpNum == null) {
      break missingId;
    }

    id = R.id.editTextNameNum;
    TextInputEditText editTextNameNum = ViewBindings.findChildViewById(rootView, id);
    if (editTextNameNum == null) {
      break missingId;
    }

    id = R.id.editTextNumberNum;
    TextInputEditText editTextNumberNum = ViewBindings.findChildViewById(rootView, id);
    if (editTextNumberNum == null) {
      break missingId;
    }

    id = R.id.switchFlagExcluded;
    MaterialSwitch switchFlagExcluded = ViewBindings.findChildViewById(rootView, id);
    if (switchFlagExcluded == null) {
      break missingId;
    }

    id = R.id.textView19;
    TextInputLayout textView19 = ViewBindings.findChildViewById(rootView, id);
    if (textView19 == null) {
      break missingId;
    }

    id = R.id.textView20;
    TextInputLayout textView20 = ViewBindings.findChildViewById(rootView, id);
    if (textView20 == null) {
      break missingId;
    }

    id = R.id.textViewNumTitle;
    TextView textViewNumTitle = ViewBindings.findChildViewById(rootView, id);
    if (textViewNumTitle == null) {
      break missingId;
    }

    // The root is cast only here, after all ten lookups have passed, so a root of the wrong class
    // surfaces as a ClassCastException rather than a missing-view error.
    return new ActivityNumSettingsBinding((ConstraintLayout) rootView, backNum, buttoSaveNum,
        buttonDeleteNum, constraintLayoutBarUpNum, editTextNameNum, editTextNumberNum,
        switchFlagExcluded, textView19, textView20, textViewNumTitle);
  }
  // id still holds the lookup that broke out, for example "com.fensaro.sweethomemobile:id/backNum"
  // when the first view is absent.
  String missingId = rootView.getResources().getResourceName(id);
  // Reports just the first absent view in lookup order; with textView19 and textView20 both
  // absent, only textView19 is named.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
