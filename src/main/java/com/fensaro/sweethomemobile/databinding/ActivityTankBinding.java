/*
 * Gives typed access to the views of R.layout.activity_tank. inflate builds the tree, and bind
 * walks 31 child ids in fixed order from backTank to waveViewTank, collecting each view into a
 * local before anything is constructed. Only after every lookup succeeds is the root cast to
 * ConstraintLayout and the private constructor called with the root plus the 31 views. A caller
 * therefore gets either a binding with every field set or an exception and no binding. The first
 * id found missing ends the walk, and getResourceName turns it into a readable name for the
 * NullPointerException message.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.fensaro.sweethomemobile.utils.WaveView;

public final class ActivityTankBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since no public field points at the root; its type rests on
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backTank;

  @NonNull
  public final ConstraintLayout cardViewCTank1;

  @NonNull
  public final ConstraintLayout cardViewCTank2;

  @NonNull
  public final ConstraintLayout cardViewCTank3;

  @NonNull
  public final ConstraintLayout cardViewCTank4;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUpTank;

  @NonNull
  public final ImageView imageViewDisp1;

  @NonNull
  public final ImageView imageViewDisp2;

  @NonNull
  public final ImageView imageViewDisp3;

  @NonNull
  public final ImageView imageViewDisp4;

  @NonNull
  public final ImageView imageViewLeftZona2;

  @NonNull
  public final ImageView imageViewPump1;

  @NonNull
  public final ImageView imageViewPump2;

  @NonNull
  public final ImageView imageViewPump3;

  @NonNull
  public final ImageView imageViewPump4;

  @NonNull
  public final ImageView imageViewRightZona2;

  @NonNull
  public final ImageView optionsTank;

  /**
   * Because lookups search descendants, bind also finds views nested inside containers such as
   * this ScrollView, not only direct children of the root.
   */
  @NonNull
  public final ScrollView scrollView10;

  @NonNull
  public final ImageView syncTank;

  @NonNull
  public final TextView textPerctank;

  @NonNull
  public final TextView textViewPump1;

  @NonNull
  public final TextView textViewPump2;

  @NonNull
  public final TextView textViewPump3;

  @NonNull
  public final TextView textViewPump4;

  @NonNull
  public final TextView textViewStateTank;

  @NonNull
  public final TextView textViewTankComunicatorTitle;

  @NonNull
  public final TextView textViewTitlePump1;

  @NonNull
  public final TextView textViewTitlePump2;

  @NonNull
  public final TextView textViewTitlePump3;

  @NonNull
  public final TextView textViewTitlePump4;

  /**
   * The one field whose class comes from the app's utils package. bind only checks that a view
   * with this id exists and is a WaveView, and sets nothing on it.
   */
  @NonNull
  public final WaveView waveViewTank;

  /**
   * Argument order must match the call at the end of bind exactly. Many neighbours share a type,
   * so swapping two ImageView or TextView arguments still compiles but binds the wrong views.
   */
  private ActivityTankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backTank,
      @NonNull ConstraintLayout cardViewCTank1, @NonNull ConstraintLayout cardViewCTank2,
      @NonNull ConstraintLayout cardViewCTank3, @NonNull ConstraintLayout cardViewCTank4,
      @NonNull ConstraintLayout constraintLayoutBarUpTank, @NonNull ImageView imageViewDisp1,
      @NonNull ImageView imageViewDisp2, @NonNull ImageView imageViewDisp3,
      @NonNull ImageView imageViewDisp4, @NonNull ImageView imageViewLeftZona2,
      @NonNull ImageView imageViewPump1, @NonNull ImageView imageViewPump2,
      @NonNull ImageView imageViewPump3, @NonNull ImageView imageViewPump4,
      @NonNull ImageView imageViewRightZona2, @NonNull ImageView optionsTank,
      @NonNull ScrollView scrollView10, @NonNull ImageView syncTank,
      @NonNull TextView textPerctank, @NonNull TextView textViewPump1,
      @NonNull TextView textViewPump2, @NonNull TextView textViewPump3,
      @NonNull TextView textViewPump4, @NonNull TextView textViewStateTank,
      @NonNull TextView textViewTankComunicatorTitle, @NonNull TextView textViewTitlePump1,
      @NonNull TextView textViewTitlePump2, @NonNull TextView textViewTitlePump3,
      @NonNull TextView textViewTitlePump4, @NonNull WaveView waveViewTank) {
    this.rootView = rootView;
    this.backTank = backTank;
    this.cardViewCTank1 = cardViewCTank1;
    this.cardViewCTank2 = cardViewCTank2;
    this.cardViewCTank3 = cardViewCTank3;
    this.cardViewCTank4 = cardViewCTank4;
    this.constraintLayoutBarUpTank = constraintLayoutBarUpTank;
    this.imageViewDisp1 = imageViewDisp1;
    this.imageViewDisp2 = imageViewDisp2;
    this.imageViewDisp3 = imageViewDisp3;
    this.imageViewDisp4 = imageViewDisp4;
    this.imageViewLeftZona2 = imageViewLeftZona2;
    this.imageViewPump1 = imageViewPump1;
    this.imageViewPump2 = imageViewPump2;
    this.imageViewPump3 = imageViewPump3;
    this.imageViewPump4 = imageViewPump4;
    this.imageViewRightZona2 = imageViewRightZona2;
    this.optionsTank = optionsTank;
    this.scrollView10 = scrollView10;
    this.syncTank = syncTank;
    this.textPerctank = textPerctank;
    this.textViewPump1 = textViewPump1;
    this.textViewPump2 = textViewPump2;
    this.textViewPump3 = textViewPump3;
    this.textViewPump4 = textViewPump4;
    this.textViewStateTank = textViewStateTank;
    this.textViewTankComunicatorTitle = textViewTankComunicatorTitle;
    this.textViewTitlePump1 = textViewTitlePump1;
    this.textViewTitlePump2 = textViewTitlePump2;
    this.textViewTitlePump3 = textViewTitlePump3;
    this.textViewTitlePump4 = textViewTitlePump4;
    this.waveViewTank = waveViewTank;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the new root instead of parent.
    View root = inflater.inflate(R.layout.activity_tank, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the new root; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same lookups and failure rules apply
    // on both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityTankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the missing view. If
      // imageViewDisp3 is absent, the walk stops there and textPerctank and later views are never
      // searched.
      id = R.id.backTank;
      // Assigning to ImageView casts the found view, so a view with this id of an unrelated class
      // throws ClassCastException rather than reaching the null check.
      ImageView backTank = ViewBindings.findChildViewById(rootView, id);
      if (backTank == null) {
        break missingId;
      }

      id = R.id.cardViewCTank1;
      ConstraintLayout cardViewCTank1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCTank1 == null) {
        break missingId;
      }

      id = R.id.cardViewCTank2;
      ConstraintLayout cardViewCTank2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCTank2 == null) {
        break missingId;
      }

      id = R.id.cardViewCTank3;
      ConstraintLayout cardViewCTank3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCTank3 == null) {
        break missingId;
      }

      id = R.id.cardViewCTank4;
      ConstraintLayout cardViewCTank4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCTank4 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUpTank;
      ConstraintLayout constraintLayoutBarUpTank = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpTank == null) {
        break missingId;
      }

      id = R.id.imageViewDisp1;
      ImageView imageViewDisp1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisp1 == null) {
        break missingId;
      }

      id = R.id.imageViewDisp2;
      ImageView imageViewDisp2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisp2 == null) {
        break missingId;
      }

      id = R.id.imageViewDisp3;
      ImageView imageViewDisp3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisp3 == null) {
        break missingId;
      }

      id = R.id.imageViewDisp4;
      ImageView imageViewDisp4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisp4 == null) {
        break missingId;
      }

      id = R.id.imageViewLeftZona2;
      ImageView imageViewLeftZona2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftZona2 == null) {
        break missingId;
      }

      // Fixed order also decides the report when several ids are missing. With imageViewPump2 and
      // textViewPump2 both absent, only imageViewPump2 is named.
      id = R.id.imageViewPump1;
      ImageView imageViewPump1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPump1 == null) {
        break missingId;
      }

      id = R.id.imageViewPump2;
      ImageView imageViewPump2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPump2 == null) {
        break missingId;
      }

      id = R.id.imageViewPump3;
      ImageView imageViewPump3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPump3 == null) {
        break missingId;
      }

      id = R.id.imageViewPump4;
      ImageView imageViewPump4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPump4 == null) {
        break missingId;
      }

      id = R.id.imageViewRightZona2;
      ImageView imageViewRightZona2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightZona2 == null) {
        break missingId;
      }

      id = R.id.optionsTank;
      ImageView optionsTank = ViewBindings.findChildViewById(rootView, id);
      if (optionsTank == null) {
        break missingId;
      }

      id = R.id.scrollView10;
      ScrollView scrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView10 == null) {
        break missingId;
      }

      id = R.id.syncTank;
      ImageView syncTank = ViewBindings.findChildViewById(rootView, id);
      if (syncTank == null) {
        break missingId;
      }

      id = R.id.textPerctank;
      TextView textPerctank = ViewBindings.findChildViewById(rootView, id);
      if (textPerctank == null) {
        break missingId;
      }

      id = R.id.textViewPump1;
      TextView textViewPump1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPump1 == null) {
        break missingId;
      }

      id = R.id.textViewPump2;
      TextView textViewPump2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPump2 == null) {
        break missingId;
      }

      id = R.id.textViewPump3;
      TextView textViewPump3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPump3 == null) {
        break missingId;
      }

      id = R.id.textViewPump4;
      TextView textViewPump4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPump4 == null) {
        break missingId;
      }

      id = R.id.textViewStateTank;
      TextView textViewStateTank = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateTank == null) {
        break missingId;
      }

      id = R.id.textViewTankComunicatorTitle;
      TextView textViewTankComunicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTankComunicatorTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitlePump1;
      TextView textViewTitlePump1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePump1 == null) {
        break missingId;
      }

      id = R.id.textViewTitlePump2;
      TextView textViewTitlePump2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePump2 == null) {
        break missingId;
      }

      id = R.id.textViewTitlePump3;
      TextView textViewTitlePump3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePump3 == null) {
        break missingId;
      }

      id = R.id.textViewTitlePump4;
      TextView textViewTitlePump4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePump4 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 31 locals are non-null, which is what
      // backs the @NonNull annotations on the fields.
      id = R.id.waveViewTank;
      WaveView waveViewTank = ViewBindings.findChildViewById(rootView, id);
      if (waveViewTank == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ActivityTankBinding((ConstraintLayout) rootView, backTank, cardViewCTank1,
          cardViewCTank2, cardViewCTank3, cardViewCTank4, constraintLayoutBarUpTank, imageViewDisp1,
          imageViewDisp2, imageViewDisp3, imageViewDisp4, imageViewLeftZona2, imageViewPump1,
          imageViewPump2, imageViewPump3, imageViewPump4, imageViewRightZona2, optionsTank,
          scrollView10, syncTank, textPerctank, textViewPump1, textViewPump2, textViewPump3,
          textViewPump4, textViewStateTank, textViewTankComunicatorTitle, textViewTitlePump1,
          textViewTitlePump2, textViewTitlePump3, textViewTitlePump4, waveViewTank);
    }
    // Reached only through a break, since the block ends in a return. getResourceName expands id
    // to package:type/entry form, for example com.fensaro.sweethomemobile:id/waveViewTank.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id, so a log shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
