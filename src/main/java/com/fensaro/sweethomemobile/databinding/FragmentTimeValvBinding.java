/*
 * Binds fragment_time_valv's text field and valve list to typed fields. inflate builds the layout
 * without attaching it, then calls bind, which checks the two ids in order. If either is missing,
 * bind throws; otherwise it casts the root to ConstraintLayout and builds the instance.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Typed references to the views of fragment_time_valv: the time of the selected valve and the list
 * of the valves of the zone.
 */
public final class FragmentTimeValvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the time of the selected valve as text; any parsing or range check is left to the code
   * that reads it.
   */
  @NonNull
  public final EditText editTextTimeIrrVal;

  @NonNull
  public final LinearLayout listValvsTimeSettings;

  private FragmentTimeValvBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTimeIrrVal, @NonNull LinearLayout listValvsTimeSettings) {
    this.rootView = rootView;
    this.editTextTimeIrrVal = editTextTimeIrrVal;
    this.listValvsTimeSettings = listValvsTimeSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeValvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeValvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of the parent; attaching, when
    // asked for, is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_time_valv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeValvBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the view that was not found.
    missingId: {
      id = R.id.editTextTimeIrrVal;
      EditText editTextTimeIrrVal = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeIrrVal == null) {
        break missingId;
      }

      id = R.id.listValvsTimeSettings;
      LinearLayout listValvsTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (listValvsTimeSettings == null) {
        break missingId;
      }

      return new FragmentTimeValvBinding((ConstraintLayout) rootView, editTextTimeIrrVal,
          listValvsTimeSettings);
    }
    // The message names the missing view, for example
    // com.fensaro.sweethomemobile:id/listValvsTimeSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
