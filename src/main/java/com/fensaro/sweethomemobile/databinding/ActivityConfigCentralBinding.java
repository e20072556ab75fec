/*
 * Binds one activity layout's ten required child views to final typed fields. Callers inflate
 * through either inflate method, which passes the new root to bind, or call bind on a view tree
 * they already have. bind checks each id in declaration order and throws NullPointerException with
 * the first missing id's resource name. Only when all ten are found does it construct the binding,
 * which then keeps its root for getRoot.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityConfigCentralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backConfigCentral;

  /**
   * Also declared in ActivityConfigCentral2Binding; each binding searches only beneath its own
   * root, so the shared id name causes no clash between the two layouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBarUp;

  @NonNull
  public final TextInputEditText editCodeCentral;

  @NonNull
  public final Button nextConfigCentral;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeCentr;

  @NonNull
  public final TextView textView77284;

  /**
   * Typed TextInputLayout although named textView8; bind assigns the found view to this type, so a
   * different view class under that id fails with ClassCastException.
   */
  @NonNull
  public final TextInputLayout textView8;

  @NonNull
  public final Button typeCentrGate;

  @NonNull
  public final Button typeCentrInfinite;

  @NonNull
  public final Button typeCentriMX;

  /**
   * Receives only the non-null views collected by bind and stores them unchanged.
   */
  private ActivityConfigCentralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backConfigCentral, @NonNull ConstraintLayout constraintLayoutBarUp,
      @NonNull TextInputEditText editCodeCentral, @NonNull Button nextConfigCentral,
      @NonNull MaterialButtonToggleGroup radioGroupTypeCentr, @NonNull TextView textView77284,
      @NonNull TextInputLayout textView8, @NonNull Button typeCentrGate,
      @NonNull Button typeCentrInfinite, @NonNull Button typeCentriMX) {
    this.rootView = rootView;
    this.backConfigCentral = backConfigCentral;
    this.constraintLayoutBarUp = constraintLayoutBarUp;
    this.editCodeCentral = editCodeCentral;
    this.nextConfigCentral = nextConfigCentral;
    this.radioGroupTypeCentr = radioGroupTypeCentr;
    this.textView77284 = textView77284;
    this.textView8 = textView8;
    this.typeCentrGate = typeCentrGate;
    this.typeCentrInfinite = typeCentrInfinite;
    this.typeCentriMX = typeCentriMX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigCentralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, and no LayoutParams are derived
    // from the layout's root attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigCentralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach fixed to false gives the root LayoutParams from
    // parent while keeping the returned view the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_config_central, parent, false);
    // Attaching precedes bind, so the view is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigCentralBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break below lands after this block with id holding the failing id; the return inside is
    // the only other way out.
    missingId: {
      id = R.id.backConfigCentral;
      ImageView backConfigCentral = ViewBindings.findChildViewById(rootView, id);
      if (backConfigCentral == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUp;
      ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUp == null) {
        break missingId;
      }

      id = R.id.editCodeCentral;
      // Example: if editCodeCentral is absent, two lookups have passed, this one returns null, and
      // the remaining seven are skipped along with the constructor.
      TextInputEditText editCodeCentral = ViewBindings.findChildViewById(rootView, id);
      if (editCodeCentral == null) {
        break missingId;
      }

      id = R.id.nextConfigCentral;
      Button nextConfigCentral = ViewBindings.findChildViewById(rootView, id);
      if (nextConfigCentral == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeCentr;
      MaterialButtonToggleGroup radioGroupTypeCentr = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeCentr == null) {
        break missingId;
      }

      id = R.id.textView77284;
      TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
      if (textView77284 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextInputLayout textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.typeCentrGate;
      Button typeCentrGate = ViewBindings.findChildViewById(rootView, id);
      if (typeCentrGate == null) {
        break missingId;
      }

      id = R.id.typeCentrInfinite;
      Button typeCentrInfinite = ViewBindings.findChildViewById(rootView, id);
      if (typeCentrInfinite == null) {
        break missingId;
      }

      id = R.id.typeCentriMX;
      Button typeCentriMX = ViewBindings.findChildViewById(rootView, id);
      if (typeCentriMX == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root class throws ClassCastException at
      // this point, after every child was found.
      return new ActivityConfigCentralBinding((ConstraintLayout) rootView, backConfigCentral,
          constraintLayoutBarUp, editCodeCentral, nextConfigCentral, radioGroupTypeCentr,
          textView77284, textView8, typeCentrGate, typeCentrInfinite, typeCentriMX);
    }
    // For example, "com.fensaro.sweethomemobile:id/editCodeCentral" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception with the fixed prefix joined to the full resource name, so no method
    // here declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
