/*
 * Wraps the view tree of the activity_login_t_v_c_c layout and holds typed references to six
 * views: two Buttons, a ConstraintLayout, an ImageView and two TextViews. inflate builds the tree
 * and forwards its root to bind. bind checks the views in declaration order and either returns a
 * binding whose fields are all set or throws naming the first id not found. The fields are final,
 * so the same views stay referenced for as long as the binding is kept.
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

public final class ActivityLoginTVCCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLivePlayCams;

  @NonNull
  public final Button buttonPlaybackCams;

  @NonNull
  public final ConstraintLayout constraintLayoutCam;

  @NonNull
  public final ImageView imageViewCamBackLogin;

  @NonNull
  public final TextView textStateLoginTVCC;

  @NonNull
  public final TextView textViewCam;

  /**
   * Called only from bind with views already found; keeping it private means no instance can hold
   * a null field.
   */
  private ActivityLoginTVCCBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLivePlayCams, @NonNull Button buttonPlaybackCams,
      @NonNull ConstraintLayout constraintLayoutCam, @NonNull ImageView imageViewCamBackLogin,
      @NonNull TextView textStateLoginTVCC, @NonNull TextView textViewCam) {
    this.rootView = rootView;
    this.buttonLivePlayCams = buttonLivePlayCams;
    this.buttonPlaybackCams = buttonPlaybackCams;
    this.constraintLayoutCam = constraintLayoutCam;
    this.imageViewCamBackLogin = imageViewCamBackLogin;
    this.textStateLoginTVCC = textStateLoginTVCC;
    this.textViewCam = textViewCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityLoginTVCCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTVCCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment separate. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_t_v_c_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTVCCBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the id that came back
    // null.
    missingId: {
      id = R.id.buttonLivePlayCams;
      Button buttonLivePlayCams = ViewBindings.findChildViewById(rootView, id);
      if (buttonLivePlayCams == null) {
        break missingId;
      }

      id = R.id.buttonPlaybackCams;
      Button buttonPlaybackCams = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaybackCams == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCam;
      ConstraintLayout constraintLayoutCam = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCam == null) {
        break missingId;
      }

      id = R.id.imageViewCamBackLogin;
      ImageView imageViewCamBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamBackLogin == null) {
        break missingId;
      }

      id = R.id.textStateLoginTVCC;
      TextView textStateLoginTVCC = ViewBindings.findChildViewById(rootView, id);
      if (textStateLoginTVCC == null) {
        break missingId;
      }

      id = R.id.textViewCam;
      TextView textViewCam = ViewBindings.findChildViewById(rootView, id);
      if (textViewCam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLoginTVCCBinding((ConstraintLayout) rootView, buttonLivePlayCams,
          buttonPlaybackCams, constraintLayoutCam, imageViewCamBackLogin, textStateLoginTVCC,
          textViewCam);
    }
    // getResourceName gives the package, type and entry name, so the message names the missing
    // view rather than a raw integer. For a missing textViewCam, the message ends in
    // id/textViewCam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
