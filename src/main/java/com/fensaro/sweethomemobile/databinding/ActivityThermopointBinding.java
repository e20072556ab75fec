/*
 * Holds typed references to the root ConstraintLayout of the activity_thermopoint layout and to 52
 * views inside it, so an activity can read and update them without its own ID lookups. Both
 * inflate overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required ID in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names that ID. Only when every lookup succeeds does
 * it call the private constructor, so each field of a returned instance is non-null and stays
 * fixed for the object's life.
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
import com.google.android.material.slider.Slider;

/**
 * Suppresses warnings for fields that no caller reads; the binding exposes each looked-up view
 * whether or not it is used.
 */
@SuppressWarnings("unused")
public final class ActivityThermopointBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backThermoPoint;

  /**
   * buttonSetAuto and buttonSetManual are the only Button fields; like every field here they are
   * public final, so callers can attach listeners and change state but cannot replace the view.
   */
  @NonNull
  public final Button buttonSetAuto;

  @NonNull
  public final Button buttonSetManual;

  /**
   * Seven fields are typed CardView, including imageGraphC and imageIstogram further down; code
   * using those two must treat them as CardView, not ImageView, whatever their names suggest.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardViewExtTemp;

  /**
   * Twelve ConstraintLayout fields sit inside the root; the root itself is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout38;

  @NonNull
  public final ConstraintLayout constraintLayout64;

  @NonNull
  public final ConstraintLayout constraintLayout66;

  @NonNull
  public final ConstraintLayout constraintLayout70;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUp;

  /**
   * downHour, downMinute, upHour and upMinute are ImageView, not Button, so any touch handling on
   * them goes through plain View listeners.
   */
  @NonNull
  public final ImageView downHour;

  @NonNull
  public final ImageView downMinute;

  /**
   * Declared as CardView, so bind's assignment throws ClassCastException if the layout puts a
   * different view type under this ID.
   */
  @NonNull
  public final CardView imageGraphC;

  @NonNull
  public final CardView imageIstogram;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewValvState;

  /**
   * The only Slider field; it comes from the Material components library rather than the framework
   * widgets, so that library must be present for this class to load.
   */
  @NonNull
  public final Slider sliderManual;

  /**
   * Numbered fields such as textView114, textView16 and textView32 are ordered by the string order
   * of their names, not by their numeric value.
   */
  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textViewExtTemp;

  @NonNull
  public final TextView textViewHourClima;

  @NonNull
  public final TextView textViewMinuteClima;

  @NonNull
  public final TextView textViewNameThermo;

  @NonNull
  public final TextView textViewTempManual;

  /**
   * thermoFunct is an ImageView while thermoFunctText and thermoFunctText2 are TextView; similar
   * names here do not share a view type.
   */
  @NonNull
  public final ImageView thermoFunct;

  @NonNull
  public final TextView thermoFunctText;

  @NonNull
  public final TextView thermoFunctText2;

  @NonNull
  public final TextView thermoHumidity;

  @NonNull
  public final TextView thermoLux;

  @NonNull
  public final ImageView thermoModeImage;

  @NonNull
  public final TextView thermoPress;

  @NonNull
  public final TextView thermoTemp;

  @NonNull
  public final ImageView upHour;

  @NonNull
  public final ImageView upMinute;

  /**
   * Private, so instances come only from bind; arguments are positional and many neighbours share
   * a type, such as the twelve ConstraintLayout ones, so the compiler cannot catch two of them
   * swapped in the call from bind; keep the parameter list and that call in the same order.
   */
  private ActivityThermopointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backThermoPoint, @NonNull Button buttonSetAuto,
      @NonNull Button buttonSetManual, @NonNull CardView cardView, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardViewExtTemp,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout20,
      @NonNull ConstraintLayout constraintLayout23, @NonNull ConstraintLayout constraintLayout24,
      @NonNull ConstraintLayout constraintLayout25, @NonNull ConstraintLayout constraintLayout27,
      @NonNull ConstraintLayout constraintLayout38, @NonNull ConstraintLayout constraintLayout64,
      @NonNull ConstraintLayout constraintLayout66, @NonNull ConstraintLayout constraintLayout70,
      @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout constraintLayoutBarUp, @NonNull ImageView downHour,
      @NonNull ImageView downMinute, @NonNull CardView imageGraphC, @NonNull CardView imageIstogram,
      @NonNull ImageView imageView15, @NonNull ImageView imageView19, @NonNull ImageView imageView2,
      @NonNull ImageView imageView21, @NonNull ImageView imageView29, @NonNull ImageView imageView5,
      @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull ImageView imageViewValvState, @NonNull Slider sliderManual,
      @NonNull TextView textView114, @NonNull TextView textView16, @NonNull TextView textView32,
      @NonNull TextView textViewExtTemp, @NonNull TextView textViewHourClima,
      @NonNull TextView textViewMinuteClima, @NonNull TextView textViewNameThermo,
      @NonNull TextView textViewTempManual, @NonNull ImageView thermoFunct,
      @NonNull TextView thermoFunctText, @NonNull TextView thermoFunctText2,
      @NonNull TextView thermoHumidity, @NonNull TextView thermoLux,
      @NonNull ImageView thermoModeImage, @NonNull TextView thermoPress,
      @NonNull TextView thermoTemp, @NonNull ImageView upHour, @NonNull ImageView upMinute) {
    // Plain stores with no checks of their own; the null checks all happen in bind before this
    // runs.
    this.rootView = rootView;
    this.backThermoPoint = backThermoPoint;
    this.buttonSetAuto = buttonSetAuto;
    this.buttonSetManual = buttonSetManual;
    this.cardView = cardView;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardViewExtTemp = cardViewExtTemp;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.constraintLayout25 = constraintLayout25;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout38 = constraintLayout38;
    this.constraintLayout64 = constraintLayout64;
    this.constraintLayout66 = constraintLayout66;
    this.constraintLayout70 = constraintLayout70;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayoutBarUp = constraintLayoutBarUp;
    this.downHour = downHour;
    this.downMinute = downMinute;
    this.imageGraphC = imageGraphC;
    this.imageIstogram = imageIstogram;
    this.imageView15 = imageView15;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView21 = imageView21;
    this.imageView29 = imageView29;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.imageViewValvState = imageViewValvState;
    this.sliderManual = sliderManual;
    this.textView114 = textView114;
    this.textView16 = textView16;
    this.textView32 = textView32;
    this.textViewExtTemp = textViewExtTemp;
    this.textViewHourClima = textViewHourClima;
    this.textViewMinuteClima = textViewMinuteClima;
    this.textViewNameThermo = textViewNameThermo;
    this.textViewTempManual = textViewTempManual;
    this.thermoFunct = thermoFunct;
    this.thermoFunctText = thermoFunctText;
    this.thermoFunctText2 = thermoFunctText2;
    this.thermoHumidity = thermoHumidity;
    this.thermoLux = thermoLux;
    this.thermoModeImage = thermoModeImage;
    this.thermoPress = thermoPress;
    this.thermoTemp = thermoTemp;
    this.upHour = upHour;
    this.upMinute = upMinute;
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermopointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout parameters until it is
    // placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermopointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only supplies the root's layout parameters,
    // and attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_thermopoint, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermopointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // The labelled block lets each failed lookup jump to the single error path after it with id
    // still holding the failed ID; the block itself ends in a return, so the error path is reached
    // only by a break.
    missingId: {
      // Each step records the ID in id before looking it up, so that id names the unfound view
      // when the break fires; the result is cast to the declared local type on assignment, so a
      // view of the wrong type raises ClassCastException instead of the missing-view error.
      id = R.id.backThermoPoint;
      ImageView backThermoPoint = ViewBindings.findChildViewById(rootView, id);
      if (backThermoPoint == null) {
        break missingId;
      }

      id = R.id.buttonSetAuto;
      Button buttonSetAuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetAuto == null) {
        break missingId;
      }

      id = R.id.buttonSetManual;
      Button buttonSetManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetManual == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardViewExtTemp;
      CardView cardViewExtTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExtTemp == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.constraintLayout23;
      ConstraintLayout constraintLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout23 == null) {
        break missingId;
      }

      id = R.id.constraintLayout24;
      ConstraintLayout constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout24 == null) {
        break missingId;
      }

      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.constraintLayout27;
      ConstraintLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.constraintLayout38;
      ConstraintLayout constraintLayout38 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout38 == null) {
        break missingId;
      }

      id = R.id.constraintLayout64;
      ConstraintLayout constraintLayout64 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout64 == null) {
        break missingId;
      }

      id = R.id.constraintLayout66;
      ConstraintLayout constraintLayout66 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66 == null) {
        break missingId;
      }

      id = R.id.constraintLayout70;
      ConstraintLayout constraintLayout70 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout70 == null) {
        break missingId;
      }

      // Checks follow the string order of the ID names, so constraintLayout9 is checked after
      // constraintLayout70 because '9' sorts after '7'; if both are missing, the exception names
      // only constraintLayout70.
      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUp;
      ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUp == null) {
        break missingId;
      }

      id = R.id.downHour;
      ImageView downHour = ViewBindings.findChildViewById(rootView, id);
      if (downHour == null) {
        break missingId;
      }

      id = R.id.downMinute;
      ImageView downMinute = ViewBindings.findChildViewById(rootView, id);
      if (downMinute == null) {
        break missingId;
      }

      // Looked up as a CardView, like the cardView fields above, not as an ImageView.
      id = R.id.imageGraphC;
      CardView imageGraphC = ViewBindings.findChildViewById(rootView, id);
      if (imageGraphC == null) {
        break missingId;
      }

      id = R.id.imageIstogram;
      CardView imageIstogram = ViewBindings.findChildViewById(rootView, id);
      if (imageIstogram == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // Same string ordering: imageView2 comes after imageView19, and imageView5 after
      // imageView29.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViewValvState;
      ImageView imageViewValvState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValvState == null) {
        break missingId;
      }

      id = R.id.sliderManual;
      Slider sliderManual = ViewBindings.findChildViewById(rootView, id);
      if (sliderManual == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textViewExtTemp;
      TextView textViewExtTemp = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtTemp == null) {
        break missingId;
      }

      id = R.id.textViewHourClima;
      TextView textViewHourClima = ViewBindings.findChildViewById(rootView, id);
      if (textViewHourClima == null) {
        break missingId;
      }

      id = R.id.textViewMinuteClima;
      TextView textViewMinuteClima = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinuteClima == null) {
        break missingId;
      }

      id = R.id.textViewNameThermo;
      TextView textViewNameThermo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameThermo == null) {
        break missingId;
      }

      id = R.id.textViewTempManual;
      TextView textViewTempManual = ViewBindings.findChildViewById(rootView, id);
      if (textViewTempManual == null) {
        break missingId;
      }

      id = R.id.thermoFunct;
      ImageView thermoFunct = ViewBindings.findChildViewById(rootView, id);
      if (thermoFunct == null) {
        break missingId;
      }

      id = R.id.thermoFunctText;
      TextView thermoFunctText = ViewBindings.findChildViewById(rootView, id);
      if (thermoFunctText == null) {
        break missingId;
      }

      id = R.id.thermoFunctText2;
      TextView thermoFunctText2 = ViewBindings.findChildViewById(rootView, id);
      if (thermoFunctText2 == null) {
        break missingId;
      }

      id = R.id.thermoHumidity;
      TextView thermoHumidity = ViewBindings.findChildViewById(rootView, id);
      if (thermoHumidity == null) {
        break missingId;
      }

      id = R.id.thermoLux;
      TextView thermoLux = ViewBindings.findChildViewById(rootView, id);
      if (thermoLux == null) {
        break missingId;
      }

      id = R.id.thermoModeImage;
      ImageView thermoModeImage = ViewBindings.findChildViewById(rootView, id);
      if (thermoModeImage == null) {
        break missingId;
      }

      id = R.id.thermoPress;
      TextView thermoPress = ViewBindings.findChildViewById(rootView, id);
      if (thermoPress == null) {
        break missingId;
      }

      id = R.id.thermoTemp;
      TextView thermoTemp = ViewBindings.findChildViewById(rootView, id);
      if (thermoTemp == null) {
        break missingId;
      }

      id = R.id.upHour;
      ImageView upHour = ViewBindings.findChildViewById(rootView, id);
      if (upHour == null) {
        break missingId;
      }

      // Last of 52 lookups, each of which searches the tree again; keep the returned binding
      // rather than calling bind repeatedly on the same root.
      id = R.id.upMinute;
      ImageView upMinute = ViewBindings.findChildViewById(rootView, id);
      if (upMinute == null) {
        break missingId;
      }

      // Reached only when all 52 views were found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityThermopointBinding((ConstraintLayout) rootView, backThermoPoint,
          buttonSetAuto, buttonSetManual, cardView, cardView4, cardView5, cardView6, cardViewExtTemp,
          constraintLayout17, constraintLayout20, constraintLayout23, constraintLayout24,
          constraintLayout25, constraintLayout27, constraintLayout38, constraintLayout64,
          constraintLayout66, constraintLayout70, constraintLayout9, constraintLayoutBarUp,
          downHour, downMinute, imageGraphC, imageIstogram, imageView15, imageView19, imageView2,
          imageView21, imageView29, imageView5, imageView7, imageView9, imageViewValvState,
          sliderManual, textView114, textView16, textView32, textViewExtTemp, textViewHourClima,
          textViewMinuteClima, textViewNameThermo, textViewTempManual, thermoFunct,
          thermoFunctText, thermoFunctText2, thermoHumidity, thermoLux, thermoModeImage,
          thermoPress, thermoTemp, upHour, upMinute);
    }
    // The label and this local may share the name missingId because Java keeps labels and
    // variables in separate namespaces; getResourceName returns package:type/entry, so a missing
    // sliderManual gives "Missing required view with ID: <package>:id/sliderManual".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly filled binding and
    // never has to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
