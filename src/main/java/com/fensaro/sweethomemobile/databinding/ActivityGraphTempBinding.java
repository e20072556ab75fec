/*
 * Binds the views of the activity_graph_temp layout, including a custom GraphView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds each required child by
 * id, throws at the first one absent, and otherwise hands all of them to the private constructor.
 * The instance then holds only these final references and the root, which getRoot returns.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.fensaro.sweethomemobile.utils.clima.GraphView;

/**
 * Only bind creates instances, and it checks every reference before construction, so no field of a
 * built binding is null.
 */
public final class ActivityGraphTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout constraintLayout35;

  @NonNull
  public final ConstraintLayout constraintLayout3ThermoGraph;

  /**
   * Bound from the id graph_view, whose spelling differs from the field name. The view carrying
   * that id must be a GraphView.
   */
  @NonNull
  public final GraphView graphView;

  @NonNull
  public final ImageView imageButtonBackListThermoGraph;

  @NonNull
  public final ImageView imageViewDownTemp;

  @NonNull
  public final ImageView imageViewSettingGraph;

  @NonNull
  public final ImageView imageViewUpTemp;

  /**
   * RadioButton fields and the RadioGroup fields are bound independently. This class does not link
   * a button to its group; that comes only from how the layout nests them.
   */
  @NonNull
  public final RadioButton radioDomenica;

  @NonNull
  public final RadioButton radioEstateGraph;

  @NonNull
  public final RadioButton radioGiovedi;

  @NonNull
  public final RadioGroup radioGroupGiorni;

  @NonNull
  public final RadioGroup radioGroupModalita;

  @NonNull
  public final RadioButton radioInvernoGraph;

  @NonNull
  public final RadioButton radioLunedi;

  @NonNull
  public final RadioButton radioMartedi;

  @NonNull
  public final RadioButton radioMercoledi;

  @NonNull
  public final RadioButton radioSabato;

  @NonNull
  public final RadioButton radioVenerdi;

  @NonNull
  public final TextView textViewNameThermoGraph;

  /**
   * Private, so instances come only from bind. It stores the checked references unchanged.
   */
  private ActivityGraphTempBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull ConstraintLayout constraintLayout35,
      @NonNull ConstraintLayout constraintLayout3ThermoGraph, @NonNull GraphView graphView,
      @NonNull ImageView imageButtonBackListThermoGraph, @NonNull ImageView imageViewDownTemp,
      @NonNull ImageView imageViewSettingGraph, @NonNull ImageView imageViewUpTemp,
      @NonNull RadioButton radioDomenica, @NonNull RadioButton radioEstateGraph,
      @NonNull RadioButton radioGiovedi, @NonNull RadioGroup radioGroupGiorni,
      @NonNull RadioGroup radioGroupModalita, @NonNull RadioButton radioInvernoGraph,
      @NonNull RadioButton radioLunedi, @NonNull RadioButton radioMartedi,
      @NonNull RadioButton radioMercoledi, @NonNull RadioButton radioSabato,
      @NonNull RadioButton radioVenerdi, @NonNull TextView textViewNameThermoGraph) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.constraintLayout35 = constraintLayout35;
    this.constraintLayout3ThermoGraph = constraintLayout3ThermoGraph;
    this.graphView = graphView;
    this.imageButtonBackListThermoGraph = imageButtonBackListThermoGraph;
    this.imageViewDownTemp = imageViewDownTemp;
    this.imageViewSettingGraph = imageViewSettingGraph;
    this.imageViewUpTemp = imageViewUpTemp;
    this.radioDomenica = radioDomenica;
    this.radioEstateGraph = radioEstateGraph;
    this.radioGiovedi = radioGiovedi;
    this.radioGroupGiorni = radioGroupGiorni;
    this.radioGroupModalita = radioGroupModalita;
    this.radioInvernoGraph = radioInvernoGraph;
    this.radioLunedi = radioLunedi;
    this.radioMartedi = radioMartedi;
    this.radioMercoledi = radioMercoledi;
    this.radioSabato = radioSabato;
    this.radioVenerdi = radioVenerdi;
    this.textViewNameThermoGraph = textViewNameThermoGraph;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout, for the caller to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root receives no container
   * layout parameters.
   */
  @NonNull
  public static ActivityGraphTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build fitting layout parameters. Adding to parent happens
    // below, and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_graph_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id still throws with root already inside
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in field-name order, so graph_view is checked right after
   * constraintLayout3ThermoGraph. If cardView3 and radioVenerdi are both absent, only cardView3 is
   * reported.
   */
  @NonNull
  public static ActivityGraphTempBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout35;
      ConstraintLayout constraintLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout35 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3ThermoGraph;
      ConstraintLayout constraintLayout3ThermoGraph = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3ThermoGraph == null) {
        break missingId;
      }

      id = R.id.graph_view;
      // The result is assigned to a GraphView variable, so a view of another class under
      // graph_view fails here with a ClassCastException rather than taking the missing-view path.
      GraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.imageButtonBackListThermoGraph;
      ImageView imageButtonBackListThermoGraph = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackListThermoGraph == null) {
        break missingId;
      }

      id = R.id.imageViewDownTemp;
      ImageView imageViewDownTemp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownTemp == null) {
        break missingId;
      }

      id = R.id.imageViewSettingGraph;
      ImageView imageViewSettingGraph = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingGraph == null) {
        break missingId;
      }

      id = R.id.imageViewUpTemp;
      ImageView imageViewUpTemp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpTemp == null) {
        break missingId;
      }

      id = R.id.radioDomenica;
      RadioButton radioDomenica = ViewBindings.findChildViewById(rootView, id);
      if (radioDomenica == null) {
        break missingId;
      }

      id = R.id.radioEstateGraph;
      RadioButton radioEstateGraph = ViewBindings.findChildViewById(rootView, id);
      if (radioEstateGraph == null) {
        break missingId;
      }

      id = R.id.radioGiovedi;
      RadioButton radioGiovedi = ViewBindings.findChildViewById(rootView, id);
      if (radioGiovedi == null) {
        break missingId;
      }

      id = R.id.radioGroupGiorni;
      RadioGroup radioGroupGiorni = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGiorni == null) {
        break missingId;
      }

      id = R.id.radioGroupModalita;
      RadioGroup radioGroupModalita = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupModalita == null) {
        break missingId;
      }

      id = R.id.radioInvernoGraph;
      RadioButton radioInvernoGraph = ViewBindings.findChildViewById(rootView, id);
      if (radioInvernoGraph == null) {
        break missingId;
      }

      id = R.id.radioLunedi;
      RadioButton radioLunedi = ViewBindings.findChildViewById(rootView, id);
      if (radioLunedi == null) {
        break missingId;
      }

      id = R.id.radioMartedi;
      RadioButton radioMartedi = ViewBindings.findChildViewById(rootView, id);
      if (radioMartedi == null) {
        break missingId;
      }

      id = R.id.radioMercoledi;
      RadioButton radioMercoledi = ViewBindings.findChildViewById(rootView, id);
      if (radioMercoledi == null) {
        break missingId;
      }

      id = R.id.radioSabato;
      RadioButton radioSabato = ViewBindings.findChildViewById(rootView, id);
      if (radioSabato == null) {
        break missingId;
      }

      id = R.id.radioVenerdi;
      RadioButton radioVenerdi = ViewBindings.findChildViewById(rootView, id);
      if (radioVenerdi == null) {
        break missingId;
      }

      id = R.id.textViewNameThermoGraph;
      TextView textViewNameThermoGraph = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameThermoGraph == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityGraphTempBinding((ConstraintLayout) rootView, cardView3, constraintLayout35,
          constraintLayout3ThermoGraph, graphView, imageButtonBackListThermoGraph,
          imageViewDownTemp, imageViewSettingGraph, imageViewUpTemp, radioDomenica,
          radioEstateGraph, radioGiovedi, radioGroupGiorni, radioGroupModalita, radioInvernoGraph,
          radioLunedi, radioMartedi, radioMercoledi, radioSabato, radioVenerdi,
          textViewNameThermoGraph);
    }
    // Converts the failing integer id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
