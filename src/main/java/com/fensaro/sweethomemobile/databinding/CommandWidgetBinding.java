package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The type Command widget binding.
 */
public final class CommandWidgetBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Image view 32.
   */
  @NonNull
  public final ImageView imageView32;

  /**
   * The Text view 120.
   */
  @NonNull
  public final TextView textView120;

  private CommandWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView32,
      @NonNull TextView textView120) {
    this.rootView = rootView;
    this.imageView32 = imageView32;
    this.textView120 = textView120;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate command widget binding.
   *
   * @param inflater the inflater
   * @return the command widget binding
   */
  @NonNull
  public static CommandWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate command widget binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the command widget binding
   */
  @NonNull
  public static CommandWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent's layout params apply; a null parent with attachToParent true
    // throws NullPointerException below.
    View root = inflater.inflate(R.layout.command_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind command widget binding.
   *
   * @param rootView the root view
   * @return the command widget binding
   */
  @NonNull
  public static CommandWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters: if both views are missing, only imageView32 is named in the exception,
      // since bind stops at the first miss.
      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommandWidgetBinding((ConstraintLayout) rootView, imageView32, textView120);
    }
    // Example message: "Missing required view with ID: com.fensaro.sweethomemobile:id/textView120".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
