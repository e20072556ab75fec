/*
 * Wraps the view tree of the activity_list_central layout and holds typed references to six views,
 * among them a RecyclerView, a ScrollView and a FloatingActionButton. inflate builds the tree and
 * passes its root to bind. bind finds each view by id in the order the fields are declared and
 * throws on the first one missing, so every public field is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListCentralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCentr;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUp;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final RecyclerView linearListCentr;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView77284;

  /**
   * Only bind calls this, after all six lookups succeed. The fields are final and keep these views
   * for the life of the binding.
   */
  private ActivityListCentralBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCentr, @NonNull ConstraintLayout constraintLayoutBarUp,
      @NonNull ImageView imageView26, @NonNull RecyclerView linearListCentr,
      @NonNull ScrollView scrollView2, @NonNull TextView textView77284) {
    this.rootView = rootView;
    this.addCentr = addCentr;
    this.constraintLayoutBarUp = constraintLayoutBarUp;
    this.imageView26 = imageView26;
    this.linearListCentr = linearListCentr;
    this.scrollView2 = scrollView2;
    this.textView77284 = textView77284;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListCentralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListCentralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout params from
    // the parent, while attachToParent alone decides whether it is attached. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_list_central, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListCentralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path,
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.addCentr;
      FloatingActionButton addCentr = ViewBindings.findChildViewById(rootView, id);
      if (addCentr == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUp;
      ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUp == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.linearListCentr;
      RecyclerView linearListCentr = ViewBindings.findChildViewById(rootView, id);
      if (linearListCentr == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView77284;
      TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
      if (textView77284 == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ConstraintLayout; any other type fails
      // with ClassCastException.
      return new ActivityListCentralBinding((ConstraintLayout) rootView, addCentr,
          constraintLayoutBarUp, imageView26, linearListCentr, scrollView2, textView77284);
    }
    // Example: a layout without addCentr stops at the first check and reports addCentr, even if
    // other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
