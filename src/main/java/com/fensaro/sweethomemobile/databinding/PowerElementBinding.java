/*
 * Binds the power_element layout, whose ConstraintLayout root holds five nested ConstraintLayouts,
 * three images, seven text views and three progress bars, all exposed as final fields. inflate
 * builds the tree and passes its root to bind. bind resolves the eighteen children one by one in
 * the order of the fields. It builds the binding only when every lookup succeeds; otherwise it
 * throws with the first absent id. Code that already holds an inflated view can call bind
 * directly.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class PowerElementBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested ConstraintLayout fields are children found by id, and are separate from the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout72;

  @NonNull
  public final ConstraintLayout constraintLayout73;

  @NonNull
  public final ConstraintLayout constraintMonth;

  @NonNull
  public final ConstraintLayout constraintToday;

  @NonNull
  public final ConstraintLayout constraintUpdate;

  @NonNull
  public final ImageView controlSwitch;

  @NonNull
  public final ImageView graphZone;

  @NonNull
  public final TextView labelMonth;

  @NonNull
  public final TextView labelToday;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView nameZone;

  @NonNull
  public final TextView powerMonth;

  @NonNull
  public final TextView powerNow;

  @NonNull
  public final TextView powerToday;

  @NonNull
  public final ImageView reconnectZone;

  @NonNull
  public final ProgressBar spinnerMonth;

  @NonNull
  public final ProgressBar spinnerToday;

  @NonNull
  public final ProgressBar spinnerUpdate;

  /**
   * The parameters are in the same order as the lookups in bind; many share a type, so swapping
   * two TextView or ProgressBar arguments would still compile but attach views to the wrong
   * fields.
   */
  private PowerElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout72, @NonNull ConstraintLayout constraintLayout73,
      @NonNull ConstraintLayout constraintMonth, @NonNull ConstraintLayout constraintToday,
      @NonNull ConstraintLayout constraintUpdate, @NonNull ImageView controlSwitch,
      @NonNull ImageView graphZone, @NonNull TextView labelMonth, @NonNull TextView labelToday,
      @NonNull TextView lastUpdate, @NonNull TextView nameZone, @NonNull TextView powerMonth,
      @NonNull TextView powerNow, @NonNull TextView powerToday, @NonNull ImageView reconnectZone,
      @NonNull ProgressBar spinnerMonth, @NonNull ProgressBar spinnerToday,
      @NonNull ProgressBar spinnerUpdate) {
    this.rootView = rootView;
    this.constraintLayout72 = constraintLayout72;
    this.constraintLayout73 = constraintLayout73;
    this.constraintMonth = constraintMonth;
    this.constraintToday = constraintToday;
    this.constraintUpdate = constraintUpdate;
    this.controlSwitch = controlSwitch;
    this.graphZone = graphZone;
    this.labelMonth = labelMonth;
    this.labelToday = labelToday;
    this.lastUpdate = lastUpdate;
    this.nameZone = nameZone;
    this.powerMonth = powerMonth;
    this.powerNow = powerNow;
    this.powerToday = powerToday;
    this.reconnectZone = reconnectZone;
    this.spinnerMonth = spinnerMonth;
    this.spinnerToday = spinnerToday;
    this.spinnerUpdate = spinnerUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only lends layout parameters; when
    // attachToParent is true the next line adds the root itself and needs parent to be non-null.
    View root = inflater.inflate(R.layout.power_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in alphabetical order of the field names; for example, if only spinnerUpdate
    // is absent, the seventeen earlier lookups succeed and the message names spinnerUpdate.
    missingId: {
      id = R.id.constraintLayout72;
      // findChildViewById is generic, so if a view with this id exists but has a different class,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout constraintLayout72 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout72 == null) {
        break missingId;
      }

      id = R.id.constraintLayout73;
      ConstraintLayout constraintLayout73 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout73 == null) {
        break missingId;
      }

      id = R.id.constraintMonth;
      ConstraintLayout constraintMonth = ViewBindings.findChildViewById(rootView, id);
      if (constraintMonth == null) {
        break missingId;
      }

      id = R.id.constraintToday;
      ConstraintLayout constraintToday = ViewBindings.findChildViewById(rootView, id);
      if (constraintToday == null) {
        break missingId;
      }

      id = R.id.constraintUpdate;
      ConstraintLayout constraintUpdate = ViewBindings.findChildViewById(rootView, id);
      if (constraintUpdate == null) {
        break missingId;
      }

      // From here the lookups switch to ImageView, so the layout must declare controlSwitch as an
      // ImageView or a subclass of it.
      id = R.id.controlSwitch;
      ImageView controlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (controlSwitch == null) {
        break missingId;
      }

      id = R.id.graphZone;
      ImageView graphZone = ViewBindings.findChildViewById(rootView, id);
      if (graphZone == null) {
        break missingId;
      }

      id = R.id.labelMonth;
      TextView labelMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelMonth == null) {
        break missingId;
      }

      id = R.id.labelToday;
      TextView labelToday = ViewBindings.findChildViewById(rootView, id);
      if (labelToday == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.nameZone;
      TextView nameZone = ViewBindings.findChildViewById(rootView, id);
      if (nameZone == null) {
        break missingId;
      }

      id = R.id.powerMonth;
      TextView powerMonth = ViewBindings.findChildViewById(rootView, id);
      if (powerMonth == null) {
        break missingId;
      }

      id = R.id.powerNow;
      TextView powerNow = ViewBindings.findChildViewById(rootView, id);
      if (powerNow == null) {
        break missingId;
      }

      id = R.id.powerToday;
      TextView powerToday = ViewBindings.findChildViewById(rootView, id);
      if (powerToday == null) {
        break missingId;
      }

      id = R.id.reconnectZone;
      ImageView reconnectZone = ViewBindings.findChildViewById(rootView, id);
      if (reconnectZone == null) {
        break missingId;
      }

      // The last three lookups expect ProgressBar views, and each is checked for null like the
      // others.
      id = R.id.spinnerMonth;
      ProgressBar spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerToday;
      ProgressBar spinnerToday = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToday == null) {
        break missingId;
      }

      id = R.id.spinnerUpdate;
      ProgressBar spinnerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUpdate == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass, so no field of the new binding is null; the
      // root itself must be a ConstraintLayout for the cast.
      return new PowerElementBinding((ConstraintLayout) rootView, constraintLayout72,
          constraintLayout73, constraintMonth, constraintToday, constraintUpdate, controlSwitch,
          graphZone, labelMonth, labelToday, lastUpdate, nameZone, powerMonth, powerNow,
          powerToday, reconnectZone, spinnerMonth, spinnerToday, spinnerUpdate);
    }
    // id holds the last value assigned before the break, which is the failed lookup, and
    // getResourceName renders it as "package:type/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
