/*
 * Binds the activity_timer_setting layout to typed, final view references, so calling code gets
 * its views without repeated lookups. Both inflate overloads build the hierarchy and then call
 * bind. bind looks up each required view under the root by ID and hands all of them to the private
 * constructor. bind also works on a hierarchy inflated elsewhere from the same layout. Each
 * binding holds the views it found when it was created and shares no state with other instances,
 * so a newly inflated hierarchy needs a new binding. If any view is absent, bind throws
 * NullPointerException instead of returning a partial binding.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTimerSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same view object that was passed
   * to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupT;

  @NonNull
  public final ConstraintLayout constraintLayout50;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupT;

  @NonNull
  public final TextInputEditText editTextHourTimer;

  @NonNull
  public final Button groupActivation;

  @NonNull
  public final Button groupDeactivation;

  @NonNull
  public final ImageView imageViewDeleteTimer;

  @NonNull
  public final LinearLayout listGroupsTimer;

  @NonNull
  public final Button radioDomenicaTimer;

  @NonNull
  public final Button radioGiovediTimer;

  /**
   * Typed as MaterialButtonToggleGroup, like radioGroupTimer, while the seven radio...Timer fields
   * are declared as plain Button. Any toggle-group or MaterialButton-specific call on those
   * buttons therefore needs a cast.
   */
  @NonNull
  public final MaterialButtonToggleGroup radioGroupGiorniTimer;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupTimer;

  @NonNull
  public final Button radioLunediTimer;

  @NonNull
  public final Button radioMartediTimer;

  @NonNull
  public final Button radioMercolediTimer;

  @NonNull
  public final Button radioSabatoTimer;

  @NonNull
  public final Button radioVenerdiTimer;

  @NonNull
  public final ScrollView scrollViewGroups;

  @NonNull
  public final TextView textView43;

  /**
   * Declared as TextInputLayout, not TextView, whatever the name suggests, so TextView methods
   * such as setText are not available on this field.
   */
  @NonNull
  public final TextInputLayout textView492;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textViewSetupT;

  /**
   * Private, so an instance can only come from bind or an inflate overload. The parameter order
   * must match the call at the end of bind. Neighbouring parameters often share a type (several
   * Button or TextView in a row), so a swapped pair would still compile and put the wrong view in
   * a field.
   */
  private ActivityTimerSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backSetupT,
      @NonNull ConstraintLayout constraintLayout50, @NonNull ConstraintLayout constraintLayoutSetupT,
      @NonNull TextInputEditText editTextHourTimer, @NonNull Button groupActivation,
      @NonNull Button groupDeactivation, @NonNull ImageView imageViewDeleteTimer,
      @NonNull LinearLayout listGroupsTimer, @NonNull Button radioDomenicaTimer,
      @NonNull Button radioGiovediTimer, @NonNull MaterialButtonToggleGroup radioGroupGiorniTimer,
      @NonNull MaterialButtonToggleGroup radioGroupTimer, @NonNull Button radioLunediTimer,
      @NonNull Button radioMartediTimer, @NonNull Button radioMercolediTimer,
      @NonNull Button radioSabatoTimer, @NonNull Button radioVenerdiTimer,
      @NonNull ScrollView scrollViewGroups, @NonNull TextView textView43,
      @NonNull TextInputLayout textView492, @NonNull TextView textView51,
      @NonNull TextView textViewSetupT) {
    this.rootView = rootView;
    this.backSetupT = backSetupT;
    this.constraintLayout50 = constraintLayout50;
    this.constraintLayoutSetupT = constraintLayoutSetupT;
    this.editTextHourTimer = editTextHourTimer;
    this.groupActivation = groupActivation;
    this.groupDeactivation = groupDeactivation;
    this.imageViewDeleteTimer = imageViewDeleteTimer;
    this.listGroupsTimer = listGroupsTimer;
    this.radioDomenicaTimer = radioDomenicaTimer;
    this.radioGiovediTimer = radioGiovediTimer;
    this.radioGroupGiorniTimer = radioGroupGiorniTimer;
    this.radioGroupTimer = radioGroupTimer;
    this.radioLunediTimer = radioLunediTimer;
    this.radioMartediTimer = radioMartediTimer;
    this.radioMercolediTimer = radioMercolediTimer;
    this.radioSabatoTimer = radioSabatoTimer;
    this.radioVenerdiTimer = radioVenerdiTimer;
    this.scrollViewGroups = scrollViewGroups;
    this.textView43 = textView43;
    this.textView492 = textView492;
    this.textView51 = textView51;
    this.textViewSetupT = textViewSetupT;
  }

  /**
   * Returns the outermost view of the layout, the one to put on screen. Every public field refers
   * to a view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the inflater can still use parent to build layout parameters
    // without attaching. When attachment is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.activity_timer_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final return throws ClassCastException
   * after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityTimerSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if backSetupT and textView51 are both missing, the break happens at backSetupT and
    // only that name is reported.
    missingId: {
      id = R.id.backSetupT;
      // The result is cast to the variable's type on assignment. A view that has this ID but a
      // different type fails here with ClassCastException rather than taking the missing-view
      // path.
      ImageView backSetupT = ViewBindings.findChildViewById(rootView, id);
      if (backSetupT == null) {
        break missingId;
      }

      id = R.id.constraintLayout50;
      ConstraintLayout constraintLayout50 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout50 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupT;
      ConstraintLayout constraintLayoutSetupT = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupT == null) {
        break missingId;
      }

      id = R.id.editTextHourTimer;
      TextInputEditText editTextHourTimer = ViewBindings.findChildViewById(rootView, id);
      if (editTextHourTimer == null) {
        break missingId;
      }

      id = R.id.groupActivation;
      Button groupActivation = ViewBindings.findChildViewById(rootView, id);
      if (groupActivation == null) {
        break missingId;
      }

      id = R.id.groupDeactivation;
      Button groupDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (groupDeactivation == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTimer;
      ImageView imageViewDeleteTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTimer == null) {
        break missingId;
      }

      id = R.id.listGroupsTimer;
      LinearLayout listGroupsTimer = ViewBindings.findChildViewById(rootView, id);
      if (listGroupsTimer == null) {
        break missingId;
      }

      id = R.id.radioDomenicaTimer;
      Button radioDomenicaTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioDomenicaTimer == null) {
        break missingId;
      }

      id = R.id.radioGiovediTimer;
      Button radioGiovediTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGiovediTimer == null) {
        break missingId;
      }

      id = R.id.radioGroupGiorniTimer;
      MaterialButtonToggleGroup radioGroupGiorniTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGiorniTimer == null) {
        break missingId;
      }

      id = R.id.radioGroupTimer;
      MaterialButtonToggleGroup radioGroupTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTimer == null) {
        break missingId;
      }

      id = R.id.radioLunediTimer;
      Button radioLunediTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioLunediTimer == null) {
        break missingId;
      }

      id = R.id.radioMartediTimer;
      Button radioMartediTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioMartediTimer == null) {
        break missingId;
      }

      id = R.id.radioMercolediTimer;
      Button radioMercolediTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioMercolediTimer == null) {
        break missingId;
      }

      id = R.id.radioSabatoTimer;
      Button radioSabatoTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioSabatoTimer == null) {
        break missingId;
      }

      id = R.id.radioVenerdiTimer;
      Button radioVenerdiTimer = ViewBindings.findChildViewById(rootView, id);
      if (radioVenerdiTimer == null) {
        break missingId;
      }

      id = R.id.scrollViewGroups;
      ScrollView scrollViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewGroups == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView492;
      TextInputLayout textView492 = ViewBindings.findChildViewById(rootView, id);
      if (textView492 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textViewSetupT;
      TextView textViewSetupT = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupT == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view.
      return new ActivityTimerSettingBinding((ConstraintLayout) rootView, backSetupT,
          constraintLayout50, constraintLayoutSetupT, editTextHourTimer, groupActivation,
          groupDeactivation, imageViewDeleteTimer, listGroupsTimer, radioDomenicaTimer,
          radioGiovediTimer, radioGroupGiorniTimer, radioGroupTimer, radioLunediTimer,
          radioMartediTimer, radioMercolediTimer, radioSabatoTimer, radioVenerdiTimer,
          scrollViewGroups, textView43, textView492, textView51, textViewSetupT);
    }
    // Reachable only through a break, so id is the ID whose lookup came back null. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with null fields, keeps the @NonNull promise on
    // the fields true for every instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
