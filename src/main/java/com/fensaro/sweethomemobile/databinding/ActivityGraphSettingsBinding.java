/*
 * Binds the views of the activity_graph_settings layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and, only when every
 * one is found, passes them all to the private constructor. A caller can also skip inflate and
 * call bind on a tree it inflated elsewhere. The binding keeps no state beyond these final
 * references, so each field points at the same view for the binding's whole life. A missing id
 * makes bind throw rather than return a partial binding.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Each public field is set once in the private constructor, and only bind calls that constructor
 * after checking every reference, so a caller holding an instance can read any field without a
 * null check.
 */
public final class ActivityGraphSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingGraph;

  /**
   * The Button, CardView, Spinner and state and title TextView fields come in sets whose names end
   * in c, ct and p. bind checks each one on its own, so a single absent member of one set is
   * enough to make the whole bind fail.
   */
  @NonNull
  public final Button buttonc;

  @NonNull
  public final Button buttonct;

  @NonNull
  public final Button buttonp;

  @NonNull
  public final CardView cardsc;

  @NonNull
  public final CardView cardsct;

  @NonNull
  public final CardView cardsp;

  /**
   * Nested containers are bound like any other view, so removing or renaming one of these ids in
   * the layout breaks bind even if no code reads the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout61;

  @NonNull
  public final ConstraintLayout constraintLayout62;

  @NonNull
  public final ConstraintLayout constraintLayout63;

  @NonNull
  public final ConstraintLayout constraintLayout66c;

  @NonNull
  public final ConstraintLayout constraintLayout66ct;

  @NonNull
  public final ConstraintLayout constraintLayout66p;

  @NonNull
  public final ConstraintLayout constraintLayout67;

  @NonNull
  public final ConstraintLayout constraintLayout68;

  @NonNull
  public final ConstraintLayout constraintLayout69;

  @NonNull
  public final Spinner spinnerZonec;

  @NonNull
  public final Spinner spinnerZonect;

  @NonNull
  public final Spinner spinnerZonep;

  @NonNull
  public final TextView textStateC;

  @NonNull
  public final TextView textStateCt;

  @NonNull
  public final TextView textStateP;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView titlesc;

  @NonNull
  public final TextView titlesct;

  @NonNull
  public final TextView titlesp;

  /**
   * These are typed as plain View, so bind accepts any view class under these ids, and a caller
   * gets only View methods unless it casts.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  /**
   * Private, so every instance passes through bind's checks first. It only stores the references
   * and does no lookups of its own.
   */
  private ActivityGraphSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingGraph, @NonNull Button buttonc, @NonNull Button buttonct,
      @NonNull Button buttonp, @NonNull CardView cardsc, @NonNull CardView cardsct,
      @NonNull CardView cardsp, @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout61, @NonNull ConstraintLayout constraintLayout62,
      @NonNull ConstraintLayout constraintLayout63, @NonNull ConstraintLayout constraintLayout66c,
      @NonNull ConstraintLayout constraintLayout66ct,
      @NonNull ConstraintLayout constraintLayout66p,
      @NonNull ConstraintLayout constraintLayout67, @NonNull ConstraintLayout constraintLayout68,
      @NonNull ConstraintLayout constraintLayout69, @NonNull Spinner spinnerZonec,
      @NonNull Spinner spinnerZonect, @NonNull Spinner spinnerZonep, @NonNull TextView textStateC,
      @NonNull TextView textStateCt, @NonNull TextView textStateP, @NonNull TextView textView131,
      @NonNull TextView textView133, @NonNull TextView textView134, @NonNull TextView textView21,
      @NonNull TextView titlesc, @NonNull TextView titlesct, @NonNull TextView titlesp,
      @NonNull View view3, @NonNull View view5, @NonNull View view7) {
    this.rootView = rootView;
    this.backSettingGraph = backSettingGraph;
    this.buttonc = buttonc;
    this.buttonct = buttonct;
    this.buttonp = buttonp;
    this.cardsc = cardsc;
    this.cardsct = cardsct;
    this.cardsp = cardsp;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout61 = constraintLayout61;
    this.constraintLayout62 = constraintLayout62;
    this.constraintLayout63 = constraintLayout63;
    this.constraintLayout66c = constraintLayout66c;
    this.constraintLayout66ct = constraintLayout66ct;
    this.constraintLayout66p = constraintLayout66p;
    this.constraintLayout67 = constraintLayout67;
    this.constraintLayout68 = constraintLayout68;
    this.constraintLayout69 = constraintLayout69;
    this.spinnerZonec = spinnerZonec;
    this.spinnerZonect = spinnerZonect;
    this.spinnerZonep = spinnerZonep;
    this.textStateC = textStateC;
    this.textStateCt = textStateCt;
    this.textStateP = textStateP;
    this.textView131 = textView131;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView21 = textView21;
    this.titlesc = titlesc;
    this.titlesct = titlesct;
    this.titlesp = titlesp;
    this.view3 = view3;
    this.view5 = view5;
    this.view7 = view7;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout. This is the view a caller
   * places on screen, for example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityGraphSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent without adding the view yet. Attaching is left to the next step so that the root
    // itself is always what gets bound.
    View root = inflater.inflate(R.layout.activity_graph_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing it throws even though root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds every id below. Lookups run in field-name order, and the error
   * names only the first id missing in that order: with buttonc and view7 both absent, the message
   * reports buttonc.
   */
  @NonNull
  public static ActivityGraphSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      id = R.id.backSettingGraph;
      ImageView backSettingGraph = ViewBindings.findChildViewById(rootView, id);
      if (backSettingGraph == null) {
        break missingId;
      }

      id = R.id.buttonc;
      Button buttonc = ViewBindings.findChildViewById(rootView, id);
      if (buttonc == null) {
        break missingId;
      }

      id = R.id.buttonct;
      Button buttonct = ViewBindings.findChildViewById(rootView, id);
      if (buttonct == null) {
        break missingId;
      }

      id = R.id.buttonp;
      Button buttonp = ViewBindings.findChildViewById(rootView, id);
      if (buttonp == null) {
        break missingId;
      }

      id = R.id.cardsc;
      CardView cardsc = ViewBindings.findChildViewById(rootView, id);
      if (cardsc == null) {
        break missingId;
      }

      id = R.id.cardsct;
      CardView cardsct = ViewBindings.findChildViewById(rootView, id);
      if (cardsct == null) {
        break missingId;
      }

      id = R.id.cardsp;
      CardView cardsp = ViewBindings.findChildViewById(rootView, id);
      if (cardsp == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout61;
      ConstraintLayout constraintLayout61 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout61 == null) {
        break missingId;
      }

      id = R.id.constraintLayout62;
      ConstraintLayout constraintLayout62 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout62 == null) {
        break missingId;
      }

      id = R.id.constraintLayout63;
      ConstraintLayout constraintLayout63 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout63 == null) {
        break missingId;
      }

      id = R.id.constraintLayout66c;
      ConstraintLayout constraintLayout66c = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66c == null) {
        break missingId;
      }

      id = R.id.constraintLayout66ct;
      ConstraintLayout constraintLayout66ct = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66ct == null) {
        break missingId;
      }

      id = R.id.constraintLayout66p;
      ConstraintLayout constraintLayout66p = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66p == null) {
        break missingId;
      }

      id = R.id.constraintLayout67;
      ConstraintLayout constraintLayout67 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout67 == null) {
        break missingId;
      }

      id = R.id.constraintLayout68;
      ConstraintLayout constraintLayout68 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout68 == null) {
        break missingId;
      }

      id = R.id.constraintLayout69;
      ConstraintLayout constraintLayout69 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout69 == null) {
        break missingId;
      }

      // Spinners are only located here. Their entries and selection are left to whoever uses the
      // binding.
      id = R.id.spinnerZonec;
      Spinner spinnerZonec = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZonec == null) {
        break missingId;
      }

      id = R.id.spinnerZonect;
      Spinner spinnerZonect = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZonect == null) {
        break missingId;
      }

      id = R.id.spinnerZonep;
      Spinner spinnerZonep = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZonep == null) {
        break missingId;
      }

      id = R.id.textStateC;
      TextView textStateC = ViewBindings.findChildViewById(rootView, id);
      if (textStateC == null) {
        break missingId;
      }

      id = R.id.textStateCt;
      TextView textStateCt = ViewBindings.findChildViewById(rootView, id);
      if (textStateCt == null) {
        break missingId;
      }

      id = R.id.textStateP;
      TextView textStateP = ViewBindings.findChildViewById(rootView, id);
      if (textStateP == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.titlesc;
      TextView titlesc = ViewBindings.findChildViewById(rootView, id);
      if (titlesc == null) {
        break missingId;
      }

      id = R.id.titlesct;
      TextView titlesct = ViewBindings.findChildViewById(rootView, id);
      if (titlesct == null) {
        break missingId;
      }

      id = R.id.titlesp;
      TextView titlesp = ViewBindings.findChildViewById(rootView, id);
      if (titlesp == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast relies on the root being a
      // ConstraintLayout.
      return new ActivityGraphSettingsBinding((ConstraintLayout) rootView, backSettingGraph,
          buttonc, buttonct, buttonp, cardsc, cardsct, cardsp, constraintLayout21,
          constraintLayout61, constraintLayout62, constraintLayout63, constraintLayout66c,
          constraintLayout66ct, constraintLayout66p, constraintLayout67, constraintLayout68,
          constraintLayout69, spinnerZonec, spinnerZonect, spinnerZonep, textStateC, textStateCt,
          textStateP, textView131, textView133, textView134, textView21, titlesc, titlesct,
          titlesp, view3, view5, view7);
    }
    // getResourceName returns the full package:type/entry form, so the message names the view as
    // something like ...:id/buttonc rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
