/*
 * Wraps the activity_geofencing layout: an osmdroid MapView, two MaterialSwitch toggles, add and
 * delete buttons, a card, several images and labels, all under a ConstraintLayout root. inflate
 * builds the view tree and passes the root to bind. bind finds each child by ID in field order,
 * stops at the first one it cannot find, and otherwise hands all eighteen views plus the root to
 * the private constructor. The main field and rootView refer to the same object, so getRoot() and
 * main are interchangeable.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.osmdroid.views.MapView;

public final class ActivityGeofencingBinding implements ViewBinding {
  /**
   * The same object as main. It is private and read through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btDel;

  @NonNull
  public final CardView cardGeoGroup;

  @NonNull
  public final ConstraintLayout constraintLayout3Geofence;

  @NonNull
  public final ConstraintLayout constraintLayoutGEntri;

  @NonNull
  public final ConstraintLayout constraintLayoutGEsci;

  @NonNull
  public final ImageView imageButtonBackHomeGeofence;

  @NonNull
  public final ImageView imageView17G;

  @NonNull
  public final ImageView imageView17G2;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView37;

  /**
   * Holds the root view itself rather than a child; bind fills it by casting the root, with no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * An osmdroid map widget found in the layout like any other child. This class only holds the
   * reference.
   */
  @NonNull
  public final MapView osmmap;

  @NonNull
  public final MaterialSwitch switchEntry;

  @NonNull
  public final MaterialSwitch switchExit;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textViewNameGeofence;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityGeofencingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAdd,
      @NonNull Button btDel, @NonNull CardView cardGeoGroup,
      @NonNull ConstraintLayout constraintLayout3Geofence,
      @NonNull ConstraintLayout constraintLayoutGEntri,
      @NonNull ConstraintLayout constraintLayoutGEsci,
      @NonNull ImageView imageButtonBackHomeGeofence, @NonNull ImageView imageView17G,
      @NonNull ImageView imageView17G2, @NonNull ImageView imageView33,
      @NonNull ImageView imageView37, @NonNull ConstraintLayout main, @NonNull MapView osmmap,
      @NonNull MaterialSwitch switchEntry, @NonNull MaterialSwitch switchExit,
      @NonNull TextView textView121, @NonNull TextView textView124,
      @NonNull TextView textViewNameGeofence) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btDel = btDel;
    this.cardGeoGroup = cardGeoGroup;
    this.constraintLayout3Geofence = constraintLayout3Geofence;
    this.constraintLayoutGEntri = constraintLayoutGEntri;
    this.constraintLayoutGEsci = constraintLayoutGEsci;
    this.imageButtonBackHomeGeofence = imageButtonBackHomeGeofence;
    this.imageView17G = imageView17G;
    this.imageView17G2 = imageView17G2;
    this.imageView33 = imageView33;
    this.imageView37 = imageView37;
    this.main = main;
    this.osmmap = osmmap;
    this.switchEntry = switchEntry;
    this.switchExit = switchExit;
    this.textView121 = textView121;
    this.textView124 = textView124;
    this.textViewNameGeofence = textViewNameGeofence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofencingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed to the inflater, so the view is
    // added at most once. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_geofencing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofencingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      // The first lookup. Because id is reassigned before each search, at a break it holds the ID
      // that failed. For example, if btAdd and btDel exist but cardGeoGroup does not, the error
      // names cardGeoGroup and the later children are not searched.
      id = R.id.btAdd;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btDel;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.cardGeoGroup;
      CardView cardGeoGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGeoGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout3Geofence;
      ConstraintLayout constraintLayout3Geofence = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3Geofence == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGEntri;
      ConstraintLayout constraintLayoutGEntri = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGEntri == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGEsci;
      ConstraintLayout constraintLayoutGEsci = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGEsci == null) {
        break missingId;
      }

      id = R.id.imageButtonBackHomeGeofence;
      ImageView imageButtonBackHomeGeofence = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackHomeGeofence == null) {
        break missingId;
      }

      id = R.id.imageView17G;
      ImageView imageView17G = ViewBindings.findChildViewById(rootView, id);
      if (imageView17G == null) {
        break missingId;
      }

      id = R.id.imageView17G2;
      ImageView imageView17G2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17G2 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      // The root cannot be found by lookup, since findChildViewById only searches descendants and
      // never the view itself. It is taken by a direct cast instead, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id was last set for imageView37; it is reset here so a missing map is reported under its
      // own ID.
      id = R.id.osmmap;
      MapView osmmap = ViewBindings.findChildViewById(rootView, id);
      if (osmmap == null) {
        break missingId;
      }

      id = R.id.switchEntry;
      MaterialSwitch switchEntry = ViewBindings.findChildViewById(rootView, id);
      if (switchEntry == null) {
        break missingId;
      }

      id = R.id.switchExit;
      MaterialSwitch switchExit = ViewBindings.findChildViewById(rootView, id);
      if (switchExit == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textViewNameGeofence;
      TextView textViewNameGeofence = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameGeofence == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. rootView is cast again for the first
      // argument, giving the same object that main already holds.
      return new ActivityGeofencingBinding((ConstraintLayout) rootView, btAdd, btDel, cardGeoGroup,
          constraintLayout3Geofence, constraintLayoutGEntri, constraintLayoutGEsci,
          imageButtonBackHomeGeofence, imageView17G, imageView17G2, imageView33, imageView37, main,
          osmmap, switchEntry, switchExit, textView121, textView124, textViewNameGeofence);
    }
    // getResourceName turns the failing int ID into a package:type/entry name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
