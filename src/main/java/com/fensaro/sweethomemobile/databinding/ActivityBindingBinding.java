/*
 * Binds the activity_binding layout: bind finds seven child views by id, takes the root itself as
 * mainBindingActivity, and passes all of them to the private constructor. inflate creates the tree
 * and hands it to bind, so both entry points share one set of checks and one failure message. The
 * resulting object holds fixed references and does no lookups after construction.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBindingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final FloatingActionButton imageButtonAddAlarm;

    @NonNull
    public final ImageView imageViewBackMenuLink;

    @NonNull
    public final LinearLayout linearBind1;

    @NonNull
    public final LinearLayout linearBind2;

    /**
     * Holds the same object as rootView, so the root can be reached by this name or through
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout mainBindingActivity;

    @NonNull
    public final ScrollView scrollBindingActivity;

    @NonNull
    public final TextView textView77284;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private ActivityBindingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout7,
            @NonNull FloatingActionButton imageButtonAddAlarm, @NonNull ImageView imageViewBackMenuLink,
            @NonNull LinearLayout linearBind1, @NonNull LinearLayout linearBind2,
            @NonNull ConstraintLayout mainBindingActivity, @NonNull ScrollView scrollBindingActivity,
            @NonNull TextView textView77284) {
        this.rootView = rootView;
        this.constraintLayout7 = constraintLayout7;
        this.imageButtonAddAlarm = imageButtonAddAlarm;
        this.imageViewBackMenuLink = imageViewBackMenuLink;
        this.linearBind1 = linearBind1;
        this.linearBind2 = linearBind2;
        this.mainBindingActivity = mainBindingActivity;
        this.scrollBindingActivity = scrollBindingActivity;
        this.textView77284 = textView77284;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching, since attaching through the inflater would make
        // it return the parent; the manual add below keeps root pointing at the inflated layout.
        View root = inflater.inflate(R.layout.activity_binding, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order here fixes which id is named when several are absent; for example, if
     * linearBind1 and textView77284 are both missing, only linearBind1 is reported.
     */
    @NonNull
    public static ActivityBindingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.imageButtonAddAlarm;
            FloatingActionButton imageButtonAddAlarm = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonAddAlarm == null) {
                break missingId;
            }

            id = R.id.imageViewBackMenuLink;
            ImageView imageViewBackMenuLink = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackMenuLink == null) {
                break missingId;
            }

            id = R.id.linearBind1;
            LinearLayout linearBind1 = ViewBindings.findChildViewById(rootView, id);
            if (linearBind1 == null) {
                break missingId;
            }

            id = R.id.linearBind2;
            LinearLayout linearBind2 = ViewBindings.findChildViewById(rootView, id);
            if (linearBind2 == null) {
                break missingId;
            }

            // No lookup is made for the root, because findChildViewById searches only below
            // rootView; the root is cast instead and id is left unchanged, as this step can fail
            // only with ClassCastException.
            ConstraintLayout mainBindingActivity = (ConstraintLayout) rootView;

            id = R.id.scrollBindingActivity;
            ScrollView scrollBindingActivity = ViewBindings.findChildViewById(rootView, id);
            if (scrollBindingActivity == null) {
                break missingId;
            }

            id = R.id.textView77284;
            TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
            if (textView77284 == null) {
                break missingId;
            }

            // Reached only after all seven lookups found a view.
            return new ActivityBindingBinding((ConstraintLayout) rootView, constraintLayout7, imageButtonAddAlarm,
                    imageViewBackMenuLink, linearBind1, linearBind2, mainBindingActivity, scrollBindingActivity,
                    textView77284);
        }
        // Turns the numeric id into its full resource name, ending in id/linearBind2 when that
        // view is the one missing, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
