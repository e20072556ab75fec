/*
 * Gives typed access to R.layout.bottom_sheet_outputs_layout: a LinearLayout root holding three
 * command buttons, a seek bar and two text views. inflate loads the layout and passes the root to
 * bind. bind resolves all six views by id before constructing the binding, so its fields are never
 * null. If a view is missing, bind throws NullPointerException naming the first id it could not
 * find. The binding only keeps references: seek bar listeners, button handlers and the text shown
 * in the two text views are left to the code using it.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class BottomSheetOutputsLayoutBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts its argument and throws ClassCastException on any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commandOff;

  @NonNull
  public final Button commandOn;

  @NonNull
  public final Button commandOn50;

  @NonNull
  public final SeekBar seekBarDimming;

  @NonNull
  public final TextView textViewValueDimming;

  @NonNull
  public final TextView titleSheet;

  /**
   * Private; only bind calls it, after all six lookups succeeded.
   */
  private BottomSheetOutputsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button commandOff, @NonNull Button commandOn, @NonNull Button commandOn50,
      @NonNull SeekBar seekBarDimming, @NonNull TextView textViewValueDimming,
      @NonNull TextView titleSheet) {
    this.rootView = rootView;
    this.commandOff = commandOff;
    this.commandOn = commandOn;
    this.commandOn50 = commandOn50;
    this.seekBarDimming = seekBarDimming;
    this.textViewValueDimming = textViewValueDimming;
    this.titleSheet = titleSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOutputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOutputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach left false. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_outputs_layout, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOutputsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The six ids are checked in a fixed order, buttons first, then seekBarDimming,
    // textViewValueDimming and titleSheet. For example, if command_on_50 and titleSheet are both
    // missing, the message names command_on_50 and the later lookups never run.
    missingId: {
      id = R.id.command_off;
      Button commandOff = ViewBindings.findChildViewById(rootView, id);
      if (commandOff == null) {
        break missingId;
      }

      id = R.id.command_on;
      Button commandOn = ViewBindings.findChildViewById(rootView, id);
      if (commandOn == null) {
        break missingId;
      }

      id = R.id.command_on_50;
      Button commandOn50 = ViewBindings.findChildViewById(rootView, id);
      if (commandOn50 == null) {
        break missingId;
      }

      id = R.id.seekBarDimming;
      SeekBar seekBarDimming = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDimming == null) {
        break missingId;
      }

      id = R.id.textViewValueDimming;
      TextView textViewValueDimming = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueDimming == null) {
        break missingId;
      }

      id = R.id.titleSheet;
      TextView titleSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleSheet == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view passed to bind is not a
      // LinearLayout.
      return new BottomSheetOutputsLayoutBinding((LinearLayout) rootView, commandOff, commandOn,
          commandOn50, seekBarDimming, textViewValueDimming, titleSheet);
    }
    // Resolves the numeric id to a name like package:id/command_on_50 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
