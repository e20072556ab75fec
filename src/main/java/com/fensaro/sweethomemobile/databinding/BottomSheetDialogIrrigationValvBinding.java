/*
 * Gives typed access to R.layout.bottom_sheet_dialog_irrigation_valv, a LinearLayout root holding
 * one text view and three buttons. inflate loads the layout and passes the root to bind. bind
 * finds all four views by id before constructing the binding, so an instance never has a null view
 * field. A missing view makes bind throw NullPointerException naming the id. The ids
 * nomeValvolaBottom and stop_cycle are also looked up by BottomSheetIrrigationLayoutBinding. Each
 * search is limited to the root it is given, so the two layouts do not interfere.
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

public final class BottomSheetDialogIrrigationValvBinding implements ViewBinding {
  /**
   * The cast in bind requires the root to be a LinearLayout, otherwise it throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nomeValvolaBottom;

  @NonNull
  public final Button startCycleValv;

  @NonNull
  public final Button startOnlyValv;

  @NonNull
  public final Button stopCycle;

  private BottomSheetDialogIrrigationValvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nomeValvolaBottom, @NonNull Button startCycleValv,
      @NonNull Button startOnlyValv, @NonNull Button stopCycle) {
    this.rootView = rootView;
    this.nomeValvolaBottom = nomeValvolaBottom;
    this.startCycleValv = startCycleValv;
    this.startOnlyValv = startOnlyValv;
    this.stopCycle = stopCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogIrrigationValvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogIrrigationValvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. The addView below performs any
    // attaching and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_irrigation_valv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogIrrigationValvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The text view is checked first, then start_cycle_valv, start_only_valv and stop_cycle. For
    // example, if only start_only_valv is missing, the message names it and stop_cycle is never
    // searched for.
    missingId: {
      id = R.id.nomeValvolaBottom;
      TextView nomeValvolaBottom = ViewBindings.findChildViewById(rootView, id);
      if (nomeValvolaBottom == null) {
        break missingId;
      }

      id = R.id.start_cycle_valv;
      Button startCycleValv = ViewBindings.findChildViewById(rootView, id);
      if (startCycleValv == null) {
        break missingId;
      }

      id = R.id.start_only_valv;
      Button startOnlyValv = ViewBindings.findChildViewById(rootView, id);
      if (startOnlyValv == null) {
        break missingId;
      }

      id = R.id.stop_cycle;
      Button stopCycle = ViewBindings.findChildViewById(rootView, id);
      if (stopCycle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new BottomSheetDialogIrrigationValvBinding((LinearLayout) rootView, nomeValvolaBottom,
          startCycleValv, startOnlyValv, stopCycle);
    }
    // The numeric id becomes a name like package:id/start_only_valv so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
