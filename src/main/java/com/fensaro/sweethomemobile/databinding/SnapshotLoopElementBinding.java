/*
 * Binds the snapshot_loop_element layout, which has a ConstraintLayout root over an inner
 * ConstraintLayout, a name TextView, a ProgressBar and an ImageView. Both inflate overloads create
 * the view hierarchy and then finish in bind, which is where children are resolved. bind runs four
 * lookups in a fixed order and either returns a binding whose four public fields are all non-null
 * or throws, so callers can use the fields without null checks.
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

public final class SnapshotLoopElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrTouch;

  @NonNull
  public final TextView nameSnapItem;

  @NonNull
  public final ProgressBar progressBarLoop;

  @NonNull
  public final ImageView snapImageRec;

  /**
   * Private, so the only route to an instance is bind, which supplies arguments that were all
   * found.
   */
  private SnapshotLoopElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrTouch, @NonNull TextView nameSnapItem,
      @NonNull ProgressBar progressBarLoop, @NonNull ImageView snapImageRec) {
    this.rootView = rootView;
    this.constrTouch = constrTouch;
    this.nameSnapItem = nameSnapItem;
    this.progressBarLoop = progressBarLoop;
    this.snapImageRec = snapImageRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotLoopElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotLoopElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but false keeps the inflater from attaching, so the returned
    // view is the layout root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.snapshot_loop_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotLoopElementBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so when a check breaks out, id names that view.
    // For example, if progressBarLoop is absent, the two earlier lookups succeed, id is set to
    // progressBarLoop, and the exception reports it; snapImageRec is never checked.
    missingId: {
      id = R.id.constrTouch;
      ConstraintLayout constrTouch = ViewBindings.findChildViewById(rootView, id);
      if (constrTouch == null) {
        break missingId;
      }

      id = R.id.nameSnapItem;
      TextView nameSnapItem = ViewBindings.findChildViewById(rootView, id);
      if (nameSnapItem == null) {
        break missingId;
      }

      id = R.id.progressBarLoop;
      ProgressBar progressBarLoop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoop == null) {
        break missingId;
      }

      id = R.id.snapImageRec;
      ImageView snapImageRec = ViewBindings.findChildViewById(rootView, id);
      if (snapImageRec == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root.
      return new SnapshotLoopElementBinding((ConstraintLayout) rootView, constrTouch, nameSnapItem,
          progressBarLoop, snapImageRec);
    }
    // Reached only on a break; the resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
