/*
 * Holds typed references to the views of R.layout.activity_t_v_c_c, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the tree and hands its root
 * to bind, which is also the entry point when the tree already exists. bind resolves 21 child ids
 * one after another and takes mainPanelTVCC from the root by cast. Only when all are found does it
 * call the private constructor. The first missing id ends the search and is reported by resource
 * name in a NullPointerException.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityTVCCBinding implements ViewBinding {
  /**
   * The root as bind received it, typed as ConstraintLayout by the cast there and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayoutCam;

  @NonNull
  public final EditText editTextDateEnd;

  @NonNull
  public final EditText editTextDateStart;

  @NonNull
  public final ImageView imageViewBackPage;

  @NonNull
  public final ImageView imageViewCamBack;

  @NonNull
  public final ImageView imageViewFastCams;

  @NonNull
  public final ImageView imageViewNextPage;

  @NonNull
  public final ImageView imageViewPausePbCams;

  @NonNull
  public final ImageView imageViewPlayPbCams;

  @NonNull
  public final ImageView imageViewSlowCams;

  @NonNull
  public final ImageView imageViewStopCams;

  @NonNull
  public final ConstraintLayout layoutCommandCams;

  @NonNull
  public final ConstraintLayout layoutDateEnd;

  @NonNull
  public final ConstraintLayout layoutDateStart;

  @NonNull
  public final LinearLayout linearContentTVCC;

  /**
   * Same object as rootView, because bind assigns the root to both, so changes through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout mainPanelTVCC;

  @NonNull
  public final TextView pagePosition;

  @NonNull
  public final TextView textView272;

  @NonNull
  public final TextView textView273;

  @NonNull
  public final TextView textViewCam;

  /**
   * Only stores what bind resolved and does no checks of its own, so the non-null guarantee on
   * every field comes from bind.
   */
  private ActivityTVCCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayoutCam, @NonNull EditText editTextDateEnd,
      @NonNull EditText editTextDateStart, @NonNull ImageView imageViewBackPage,
      @NonNull ImageView imageViewCamBack, @NonNull ImageView imageViewFastCams,
      @NonNull ImageView imageViewNextPage, @NonNull ImageView imageViewPausePbCams,
      @NonNull ImageView imageViewPlayPbCams, @NonNull ImageView imageViewSlowCams,
      @NonNull ImageView imageViewStopCams, @NonNull ConstraintLayout layoutCommandCams,
      @NonNull ConstraintLayout layoutDateEnd, @NonNull ConstraintLayout layoutDateStart,
      @NonNull LinearLayout linearContentTVCC, @NonNull ConstraintLayout mainPanelTVCC,
      @NonNull TextView pagePosition, @NonNull TextView textView272,
      @NonNull TextView textView273, @NonNull TextView textViewCam) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayoutCam = constraintLayoutCam;
    this.editTextDateEnd = editTextDateEnd;
    this.editTextDateStart = editTextDateStart;
    this.imageViewBackPage = imageViewBackPage;
    this.imageViewCamBack = imageViewCamBack;
    this.imageViewFastCams = imageViewFastCams;
    this.imageViewNextPage = imageViewNextPage;
    this.imageViewPausePbCams = imageViewPausePbCams;
    this.imageViewPlayPbCams = imageViewPlayPbCams;
    this.imageViewSlowCams = imageViewSlowCams;
    this.imageViewStopCams = imageViewStopCams;
    this.layoutCommandCams = layoutCommandCams;
    this.layoutDateEnd = layoutDateEnd;
    this.layoutDateStart = layoutDateStart;
    this.linearContentTVCC = linearContentTVCC;
    this.mainPanelTVCC = mainPanelTVCC;
    this.pagePosition = pagePosition;
    this.textView272 = textView272;
    this.textView273 = textView273;
    this.textViewCam = textViewCam;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of the ViewBinding
   * interface so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTVCCBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached; the
    // caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTVCCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than the
    // parent; attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_t_v_c_c, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTVCCBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first one reached is
      // named in the exception. For example, with constraintLayout14 and textViewCam both missing,
      // only constraintLayout14 is reported.
      id = R.id.constraintLayout14;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id. The result is cast to the declared type, so a view of another class with this id
      // throws ClassCastException instead of reaching the null check.
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCam;
      ConstraintLayout constraintLayoutCam = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCam == null) {
        break missingId;
      }

      id = R.id.editTextDateEnd;
      EditText editTextDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateEnd == null) {
        break missingId;
      }

      id = R.id.editTextDateStart;
      EditText editTextDateStart = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateStart == null) {
        break missingId;
      }

      id = R.id.imageViewBackPage;
      ImageView imageViewBackPage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackPage == null) {
        break missingId;
      }

      id = R.id.imageViewCamBack;
      ImageView imageViewCamBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamBack == null) {
        break missingId;
      }

      id = R.id.imageViewFastCams;
      ImageView imageViewFastCams = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFastCams == null) {
        break missingId;
      }

      id = R.id.imageViewNextPage;
      ImageView imageViewNextPage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextPage == null) {
        break missingId;
      }

      id = R.id.imageViewPausePbCams;
      ImageView imageViewPausePbCams = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPausePbCams == null) {
        break missingId;
      }

      id = R.id.imageViewPlayPbCams;
      ImageView imageViewPlayPbCams = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayPbCams == null) {
        break missingId;
      }

      id = R.id.imageViewSlowCams;
      ImageView imageViewSlowCams = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlowCams == null) {
        break missingId;
      }

      id = R.id.imageViewStopCams;
      ImageView imageViewStopCams = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStopCams == null) {
        break missingId;
      }

      id = R.id.layoutCommandCams;
      ConstraintLayout layoutCommandCams = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommandCams == null) {
        break missingId;
      }

      id = R.id.layoutDateEnd;
      ConstraintLayout layoutDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEnd == null) {
        break missingId;
      }

      id = R.id.layoutDateStart;
      ConstraintLayout layoutDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateStart == null) {
        break missingId;
      }

      id = R.id.linearContentTVCC;
      LinearLayout linearContentTVCC = ViewBindings.findChildViewById(rootView, id);
      if (linearContentTVCC == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so mainPanelTVCC needs no descendant with that id.
      // If the root is not a ConstraintLayout this throws ClassCastException even though every
      // lookup above succeeded.
      ConstraintLayout mainPanelTVCC = (ConstraintLayout) rootView;

      id = R.id.pagePosition;
      TextView pagePosition = ViewBindings.findChildViewById(rootView, id);
      if (pagePosition == null) {
        break missingId;
      }

      id = R.id.textView272;
      TextView textView272 = ViewBindings.findChildViewById(rootView, id);
      if (textView272 == null) {
        break missingId;
      }

      id = R.id.textView273;
      TextView textView273 = ViewBindings.findChildViewById(rootView, id);
      if (textView273 == null) {
        break missingId;
      }

      id = R.id.textViewCam;
      TextView textViewCam = ViewBindings.findChildViewById(rootView, id);
      if (textViewCam == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The root is cast again for the rootView
      // argument, which cannot fail once the cast above has passed.
      return new ActivityTVCCBinding((ConstraintLayout) rootView, constraintLayout14,
          constraintLayout15, constraintLayoutCam, editTextDateEnd, editTextDateStart,
          imageViewBackPage, imageViewCamBack, imageViewFastCams, imageViewNextPage,
          imageViewPausePbCams, imageViewPlayPbCams, imageViewSlowCams, imageViewStopCams,
          layoutCommandCams, layoutDateEnd, layoutDateStart, linearContentTVCC, mainPanelTVCC,
          pagePosition, textView272, textView273, textViewCam);
    }
    // id still holds the value set just before the break. For example, R.id.textViewCam when only
    // that view is missing gives a message ending in id/textViewCam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
