/*
 * Gives typed, non-null handles to the views of the activity_main layout, so callers need no
 * lookups of their own. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent.
 * Otherwise it passes every view to the private constructor, so an instance exists only when all
 * of them were found. The root must be a ConstraintLayout, and it also serves as mainLayoutHome.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Holds the views of one inflated layout; every field is final and set once in the constructor, so
 * a binding keeps pointing at the same view tree for its whole life.
 */
public final class ActivityMainBinding implements ViewBinding {
/**
 * The view bind was given, cast to ConstraintLayout; it is not exposed as a field and is reached
 * only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView buttonAddEdit;

@NonNull
public final ImageView buttonEditEdit;

@NonNull
public final ImageView buttonExitEdit;

@NonNull
public final ImageView connectionStateHome;

@NonNull
public final ImageView connectionStateVectorHome;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ConstraintLayout constraintLayout3;

@NonNull
public final ConstraintLayout constraintLayout51;

@NonNull
public final ImageView dataTransfer;

@NonNull
public final ImageView imageViewStateSystem;

@NonNull
public final ConstraintLayout layoutEditMode;

@NonNull
public final RecyclerView listHome;

@NonNull
public final ImageView logoApp;

/**
 * The same object as rootView, not a separate child: bind takes it from the root itself instead of
 * searching for it.
 */
@NonNull
public final ConstraintLayout mainLayoutHome;

@NonNull
public final SwipeRefreshLayout pullToRefresh;

@NonNull
public final ImageView settingsMain;

@NonNull
public final ImageView settingsMain2;

@NonNull
public final TextView textViewNameSystem;

@NonNull
public final TextView textViewStateSystem;

/**
 * Private, so the only way to get an instance is through bind, which passes nothing until every
 * lookup has returned a view.
 */
private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonAddEdit,
    @NonNull ImageView buttonEditEdit, @NonNull ImageView buttonExitEdit,
    @NonNull ImageView connectionStateHome, @NonNull ImageView connectionStateVectorHome,
    @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
    @NonNull ConstraintLayout constraintLayout51, @NonNull ImageView dataTransfer,
    @NonNull ImageView imageViewStateSystem, @NonNull ConstraintLayout layoutEditMode,
    @NonNull RecyclerView listHome, @NonNull ImageView logoApp,
    @NonNull ConstraintLayout mainLayoutHome, @NonNull SwipeRefreshLayout pullToRefresh,
    @NonNull ImageView settingsMain, @NonNull ImageView settingsMain2,
    @NonNull TextView textViewNameSystem, @NonNull TextView textViewStateSystem) {
  this.rootView = rootView;
  this.buttonAddEdit = buttonAddEdit;
  this.buttonEditEdit = buttonEditEdit;
  this.buttonExitEdit = buttonExitEdit;
  this.connectionStateHome = connectionStateHome;
  this.connectionStateVectorHome = connectionStateVectorHome;
  this.constraintLayout = constraintLayout;
  this.constraintLayout3 = constraintLayout3;
  this.constraintLayout51 = constraintLayout51;
  this.dataTransfer = dataTransfer;
  this.imageViewStateSystem = imageViewStateSystem;
  this.layoutEditMode = layoutEditMode;
  this.listHome = listHome;
  this.logoApp = logoApp;
  this.mainLayoutHome = mainLayoutHome;
  this.pullToRefresh = pullToRefresh;
  this.settingsMain = settingsMain;
  this.settingsMain2 = settingsMain2;
  this.textViewNameSystem = textViewNameSystem;
  this.textViewStateSystem = textViewStateSystem;
}

/**
 * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
 * methods without a cast.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container; suited to a root
 * that becomes an activity's content view.
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false here matters: with true, LayoutInflater returns the parent instead of the new
  // layout, and bind would search the wrong view. The parent is still used to build the root's
  // layout params.
  View root = inflater.inflate(R.layout.activity_main, parent, false);
  // When attachToParent is true, parent must not be null, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Works on any view tree that holds these ids; it need not come from inflate. The only failure it
 * reports itself is a missing view, as a NullPointerException.
 */
@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
  // Each lookup records its id first, so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.buttonAddEdit;
    // The variable's declared type sets the view class expected under this id, so a view of
    // another class carrying the id fails the cast here instead of yielding null. A null means no
    // view inside rootView carries the id, and that is the case the break handles.
    ImageView buttonAddEdit = ViewBindings.findChildViewById(rootView, id);
    if (buttonAddEdit == null) {
      break missingId;
    }

    id = R.id.buttonEditEdit;
    ImageView buttonEditEdit = ViewBindings.findChildViewById(rootView, id);
    if (buttonEditEdit == null) {
      break missingId;
    }

    id = R.id.buttonExitEdit;
    ImageView buttonExitEdit = ViewBindings.findChildViewById(rootView, id);
    if (buttonExitEdit == null) {
      break missingId;
    }

    id = R.id.connectionStateHome;
    ImageView connectionStateHome = ViewBindings.findChildViewById(rootView, id);
    if (connectionStateHome == null) {
      break missingId;
    }

    id = R.id.connectionStateVectorHome;
    ImageView connectionStateVectorHome = ViewBindings.findChildViewById(rootView, id);
    if (connectionStateVectorHome == null) {
      break missingId;
    }

    id = R.id.constraintLayout;
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) {
      break missingId;
    }

    id = R.id.constraintLayout3;
    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout3 == null) {
      break missingId;
    }

    id = R.id.constraintLayout51;
    ConstraintLayout constraintLayout51 = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout51 == null) {
      break missingId;
    }

    id = R.id.dataTransfer;
    ImageView dataTransfer = ViewBindings.findChildViewById(rootView, id);
    if (dataTransfer == null) {
      break missingId;
    }

    id = R.id.imageViewStateSystem;
    ImageView imageViewStateSystem = ViewBindings.findChildViewById(rootView, id);
    if (imageViewStateSystem == null) {
      break missingId;
    }

    id = R.id.layoutEditMode;
    ConstraintLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
    if (layoutEditMode == null) {
      break missingId;
    }

    id = R.id.listHome;
    RecyclerView listHome = ViewBindings.findChildViewById(rootView, id);
    if (listHome == null) {
      break missingId;
    }

    id = R.id.logoApp;
    ImageView logoApp = ViewBindings.findChildViewById(rootView, id);
    if (logoApp == null) {
      break missingId;
    }

    // Taken from the root itself rather than searched for, so it can never be reported missing; a
    // root that is not a ConstraintLayout fails this cast with a ClassCastException before any
    // later lookup runs.
    ConstraintLayout mainLayoutHome = (ConstraintLayout) rootView;

    id = R.id.pullToRefresh;
    SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (pullToRefresh == null) {
      break missingId;
    }

    id = R.id.settingsMain;
    ImageView settingsMain = ViewBindings.findChildViewById(rootView, id);
    if (settingsMain == null) {
      break missingId;
    }

    id = R.id.settingsMain2;
    ImageView settingsMain2 = ViewBindings.findChildViewById(rootView, id);
    if (settingsMain2 == null) {
      break missingId;
    }

    id = R.id.textViewNameSystem;
    TextView textViewNameSystem = ViewBindings.findChildViewById(rootView, id);
    if (textViewNameSystem == null) {
      break missingId;
    }

    id = R.id.textViewStateSystem;
    TextView textViewStateSystem = ViewBindings.findChildViewById(rootView, id);
    if (textViewStateSystem == null) {
      break missingId;
    }

    // Reached only once all 18 lookups have returned views. If only textViewStateSystem were
    // absent, the first 17 lookups would succeed and control would break out just before this
    // line.
    return new ActivityMainBinding((ConstraintLayout) rootView, buttonAddEdit, buttonEditEdit,
        buttonExitEdit, connectionStateHome, connectionStateVectorHome, constraintLayout,
        constraintLayout3, constraintLayout51, dataTransfer, imageViewStateSystem, layoutEditMode,
        listHome, logoApp, mainLayoutHome, pullToRefresh, settingsMain, settingsMain2,
        textViewNameSystem, textViewStateSystem);
  }
  // Reached only through a break, so id holds the first missing view. The name reads like
  // "com.fensaro.sweethomemobile:id/listHome".
  String missingId = rootView.getResources().getResourceName(id);
  // Only the first absent view in lookup order is named; any later ones stay unchecked until this
  // one is fixed and bind runs again.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
