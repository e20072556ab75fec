/*
 * Gives typed access to R.layout.bottom_sheet_irrigation_layout: a LinearLayout root with one text
 * view and four buttons. inflate loads the layout and hands the root to bind. bind resolves each
 * view by id and passes them to the private constructor, so every instance holds all five. A
 * missing view stops bind with a NullPointerException naming that id. Resource ids mix two styles,
 * start_cycle and stop_cycle with underscores and startPump and stopPump in camel case. Each field
 * keeps the camel-case form of its id.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class BottomSheetIrrigationLayoutBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nomeValvolaBottom;

  @NonNull
  public final Button startCycle;

  @NonNull
  public final Button startPump;

  @NonNull
  public final Button stopCycle;

  @NonNull
  public final Button stopPump;

  /**
   * Private; reached only through bind, once every lookup has produced a view.
   */
  private BottomSheetIrrigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nomeValvolaBottom, @NonNull Button startCycle, @NonNull Button startPump,
      @NonNull Button stopCycle, @NonNull Button stopPump) {
    this.rootView = rootView;
    this.nomeValvolaBottom = nomeValvolaBottom;
    this.startCycle = startCycle;
    this.startPump = startPump;
    this.stopCycle = stopCycle;
    this.stopPump = stopPump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIrrigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIrrigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_irrigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIrrigationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order nomeValvolaBottom, start_cycle, startPump, stop_cycle, stopPump.
    // For example, with startPump and stopPump both missing, the block is left holding
    // R.id.startPump.
    missingId: {
      id = R.id.nomeValvolaBottom;
      TextView nomeValvolaBottom = ViewBindings.findChildViewById(rootView, id);
      if (nomeValvolaBottom == null) {
        break missingId;
      }

      id = R.id.start_cycle;
      Button startCycle = ViewBindings.findChildViewById(rootView, id);
      if (startCycle == null) {
        break missingId;
      }

      id = R.id.startPump;
      Button startPump = ViewBindings.findChildViewById(rootView, id);
      if (startPump == null) {
        break missingId;
      }

      id = R.id.stop_cycle;
      Button stopCycle = ViewBindings.findChildViewById(rootView, id);
      if (stopCycle == null) {
        break missingId;
      }

      id = R.id.stopPump;
      Button stopPump = ViewBindings.findChildViewById(rootView, id);
      if (stopPump == null) {
        break missingId;
      }

      return new BottomSheetIrrigationLayoutBinding((LinearLayout) rootView, nomeValvolaBottom,
          startCycle, startPump, stopCycle, stopPump);
    }
    // Converts the failing id to a name like package:id/startPump for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
