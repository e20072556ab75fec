/*
 * Wraps the views of one activity layout in typed final fields. The inflate methods inflate the
 * layout and hand its root to bind; bind can also be called on an existing view tree. bind looks
 * up fourteen child views by id, in the order the fields are declared, and constructs the binding
 * only when all fourteen are found. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * No public constructor; instances exist only through bind or the inflate methods that call it.
 */
public final class ActivityConfigCentral2Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final Button connCloud;

  @NonNull
  public final Button connIp;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUp;

  @NonNull
  public final ConstraintLayout contentConfigCentral2;

  @NonNull
  public final ImageView deleteConfig;

  @NonNull
  public final ImageView imageTestConnection;

  @NonNull
  public final Button insertManual;

  @NonNull
  public final TextView logTestConnection;

  @NonNull
  public final Button qrScanner;

  /**
   * Declared as MaterialButtonToggleGroup despite the radioGroup prefix; a view of any other class
   * under this id fails with ClassCastException during bind rather than being reported as missing.
   */
  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeConn;

  @NonNull
  public final ScrollView scrollView7;

  @NonNull
  public final TextView textView77284;

  /**
   * Stores the fourteen views bind found; it is called nowhere else, so no argument is ever null.
   */
  private ActivityConfigCentral2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTest, @NonNull Button connCloud, @NonNull Button connIp,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayoutBarUp,
      @NonNull ConstraintLayout contentConfigCentral2, @NonNull ImageView deleteConfig,
      @NonNull ImageView imageTestConnection, @NonNull Button insertManual,
      @NonNull TextView logTestConnection, @NonNull Button qrScanner,
      @NonNull MaterialButtonToggleGroup radioGroupTypeConn, @NonNull ScrollView scrollView7,
      @NonNull TextView textView77284) {
    this.rootView = rootView;
    this.buttonTest = buttonTest;
    this.connCloud = connCloud;
    this.connIp = connIp;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayoutBarUp = constraintLayoutBarUp;
    this.contentConfigCentral2 = contentConfigCentral2;
    this.deleteConfig = deleteConfig;
    this.imageTestConnection = imageTestConnection;
    this.insertManual = insertManual;
    this.logTestConnection = logTestConnection;
    this.qrScanner = qrScanner;
    this.radioGroupTypeConn = radioGroupTypeConn;
    this.scrollView7 = scrollView7;
    this.textView77284 = textView77284;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance on every call; callers needing the root as a ConstraintLayout get it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityConfigCentral2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigCentral2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so LayoutInflater returns the inflated view rather than parent; parent is
    // still passed so the root's LayoutParams are generated from its attributes.
    View root = inflater.inflate(R.layout.activity_config_central2, parent, false);
    if (attachToParent) {
      // Added to parent before the lookups, so a failing bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigCentral2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call; id keeps the
    // last value assigned, which is the id whose lookup failed.
    missingId: {
      id = R.id.buttonTest;
      // A null result means the id is not found beneath rootView; with buttonTest missing, the
      // break happens here and none of the other thirteen lookups run.
      Button buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.connCloud;
      Button connCloud = ViewBindings.findChildViewById(rootView, id);
      if (connCloud == null) {
        break missingId;
      }

      id = R.id.connIp;
      Button connIp = ViewBindings.findChildViewById(rootView, id);
      if (connIp == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUp;
      ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUp == null) {
        break missingId;
      }

      id = R.id.contentConfigCentral2;
      ConstraintLayout contentConfigCentral2 = ViewBindings.findChildViewById(rootView, id);
      if (contentConfigCentral2 == null) {
        break missingId;
      }

      id = R.id.deleteConfig;
      ImageView deleteConfig = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfig == null) {
        break missingId;
      }

      id = R.id.imageTestConnection;
      ImageView imageTestConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageTestConnection == null) {
        break missingId;
      }

      id = R.id.insertManual;
      Button insertManual = ViewBindings.findChildViewById(rootView, id);
      if (insertManual == null) {
        break missingId;
      }

      id = R.id.logTestConnection;
      TextView logTestConnection = ViewBindings.findChildViewById(rootView, id);
      if (logTestConnection == null) {
        break missingId;
      }

      id = R.id.qrScanner;
      Button qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeConn;
      MaterialButtonToggleGroup radioGroupTypeConn = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeConn == null) {
        break missingId;
      }

      id = R.id.scrollView7;
      ScrollView scrollView7 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView7 == null) {
        break missingId;
      }

      id = R.id.textView77284;
      TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
      if (textView77284 == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups return views; a root that is not a
      // ConstraintLayout still fails on this cast.
      return new ActivityConfigCentral2Binding((ConstraintLayout) rootView, buttonTest, connCloud,
          connIp, constraintLayout5, constraintLayoutBarUp, contentConfigCentral2, deleteConfig,
          imageTestConnection, insertManual, logTestConnection, qrScanner, radioGroupTypeConn,
          scrollView7, textView77284);
    }
    // Gives the full resource name, for example "com.fensaro.sweethomemobile:id/qrScanner".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not made to catch it; with qrScanner absent
    // the message ends with the resource name shown above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
