/*
 * Wraps the inflated activity_detector_setting view tree in one object whose final public fields
 * point at its child views, so callers reach each view without searching again. Both inflate
 * overloads end in bind, which looks up every field's view by id under the root, in field order,
 * and passes them to the private constructor. The first failed lookup aborts bind with a
 * NullPointerException naming that id, so a partly filled binding cannot be returned. The root
 * itself must be a ConstraintLayout, because bind casts it.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityDetectorSettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot; each public field below was found under
     * this view by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backSettingDetector;

    @NonNull
    public final Button buttonSaveDetector;

    @NonNull
    public final ConstraintLayout constraintLayout40;

    @NonNull
    public final ConstraintLayout constraintLayoutBarUp;

    @NonNull
    public final ImageView imageViewTypeDetector;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textViewNameThermo;

    @NonNull
    public final TextView textViewTypeDetector;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind; it stores each argument as given and checks
     * nothing, relying on bind having rejected nulls first.
     */
    private ActivityDetectorSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backSettingDetector,
            @NonNull Button buttonSaveDetector, @NonNull ConstraintLayout constraintLayout40,
            @NonNull ConstraintLayout constraintLayoutBarUp, @NonNull ImageView imageViewTypeDetector,
            @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull TextView textView33,
            @NonNull TextView textView38, @NonNull TextView textView45, @NonNull TextView textView48,
            @NonNull TextView textView53, @NonNull TextView textView55, @NonNull TextView textViewNameThermo,
            @NonNull TextView textViewTypeDetector, @NonNull View view) {
        this.rootView = rootView;
        this.backSettingDetector = backSettingDetector;
        this.buttonSaveDetector = buttonSaveDetector;
        this.constraintLayout40 = constraintLayout40;
        this.constraintLayoutBarUp = constraintLayoutBarUp;
        this.imageViewTypeDetector = imageViewTypeDetector;
        this.seekBar = seekBar;
        this.seekBar2 = seekBar2;
        this.textView33 = textView33;
        this.textView38 = textView38;
        this.textView45 = textView45;
        this.textView48 = textView48;
        this.textView53 = textView53;
        this.textView55 = textView55;
        this.textViewNameThermo = textViewNameThermo;
        this.textViewTypeDetector = textViewTypeDetector;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent type to build layout params from, so the root's
     * own layout_ attributes are dropped and the view stays detached.
     */
    @NonNull
    public static ActivityDetectorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is then called on it; with
     * false, parent may be null.
     */
    @NonNull
    public static ActivityDetectorSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false still lets the inflater build the root's layout params for
        // that parent, while the add is left to the next line so the root is attached at most
        // once.
        View root = inflater.inflate(R.layout.activity_detector_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add, so if a view is missing the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDetectorSettingBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block and set before each lookup, so after a break it still
        // holds the id that was not found.
        int id;
        missingId: {
            // Lookups stop at the first failure: if both textView33 and view were absent, only
            // textView33 would be named, and view's absence would show only on the next run.
            id = R.id.backSettingDetector;
            ImageView backSettingDetector = ViewBindings.findChildViewById(rootView, id);
            if (backSettingDetector == null) {
                break missingId;
            }

            id = R.id.buttonSaveDetector;
            Button buttonSaveDetector = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveDetector == null) {
                break missingId;
            }

            id = R.id.constraintLayout40;
            ConstraintLayout constraintLayout40 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout40 == null) {
                break missingId;
            }

            id = R.id.constraintLayoutBarUp;
            ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBarUp == null) {
                break missingId;
            }

            id = R.id.imageViewTypeDetector;
            ImageView imageViewTypeDetector = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTypeDetector == null) {
                break missingId;
            }

            // The generic lookup takes its type from the variable, so a view with this id but of
            // another class throws ClassCastException here instead of yielding null.
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBar2;
            SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.textView53;
            TextView textView53 = ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textViewNameThermo;
            TextView textViewNameThermo = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameThermo == null) {
                break missingId;
            }

            id = R.id.textViewTypeDetector;
            TextView textViewTypeDetector = ViewBindings.findChildViewById(rootView, id);
            if (textViewTypeDetector == null) {
                break missingId;
            }

            // Declared as plain View, so any widget carrying this id satisfies the check.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameters exactly; many share a
            // type, so a swap would still compile but bind fields to the wrong views.
            return new ActivityDetectorSettingBinding((ConstraintLayout) rootView, backSettingDetector,
                    buttonSaveDetector, constraintLayout40, constraintLayoutBarUp, imageViewTypeDetector, seekBar,
                    seekBar2, textView33, textView38, textView45, textView48, textView53, textView55, textViewNameThermo,
                    textViewTypeDetector, view);
        }
        // Reached only through break. The numeric id becomes its resource name, such as
        // com.fensaro.sweethomemobile:id/seekBar2, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException if the id has no name in these
        // resources, which would replace this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
