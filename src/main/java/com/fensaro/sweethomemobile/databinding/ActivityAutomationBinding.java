/*
 * Wraps the activity_automation layout so that its fifteen child views can be reached as typed
 * final fields instead of repeated id lookups. Both inflate overloads lead into bind. bind walks
 * the inflated tree once, resolves every required id, and only then calls the private constructor,
 * so a binding never exists with a field left unset. Callers either inflate a fresh tree through
 * inflate or wrap an existing one through bind. After that, the fields and getRoot return the same
 * View objects for the life of the binding, with no further lookups.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Implements ViewBinding, whose single method getRoot is met below; every public field is final
 * and set once by the private constructor.
 */
public final class ActivityAutomationBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot; it is the same object bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDownZone;

    @NonNull
    public final Button buttonStopZone;

    @NonNull
    public final Button buttonUpZone;

    @NonNull
    public final ConstraintLayout constraintLayout33;

    @NonNull
    public final ConstraintLayout constraintLayout34;

    @NonNull
    public final ConstraintLayout constraintLayout3Alarm;

    @NonNull
    public final ConstraintLayout constraintLayoutUpIrr;

    @NonNull
    public final ImageView imageButtonBackAuto;

    @NonNull
    public final ImageView imageViewLeftZonaAuto;

    @NonNull
    public final ImageView imageViewRightZonaAuto;

    @NonNull
    public final ImageView imageViewZoneAnim;

    @NonNull
    public final LinearLayout listSingleAuto;

    @NonNull
    public final TextView textViewAuto;

    @NonNull
    public final TextView textViewNomeZonaAuto;

    @NonNull
    public final TextView textViewStatusZone;

    /**
     * Private so that bind is the only way to build an instance; it stores views that bind has
     * already checked and does no lookups of its own.
     */
    private ActivityAutomationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDownZone,
            @NonNull Button buttonStopZone, @NonNull Button buttonUpZone,
            @NonNull ConstraintLayout constraintLayout33, @NonNull ConstraintLayout constraintLayout34,
            @NonNull ConstraintLayout constraintLayout3Alarm, @NonNull ConstraintLayout constraintLayoutUpIrr,
            @NonNull ImageView imageButtonBackAuto, @NonNull ImageView imageViewLeftZonaAuto,
            @NonNull ImageView imageViewRightZonaAuto, @NonNull ImageView imageViewZoneAnim,
            @NonNull LinearLayout listSingleAuto, @NonNull TextView textViewAuto,
            @NonNull TextView textViewNomeZonaAuto, @NonNull TextView textViewStatusZone) {
        this.rootView = rootView;
        this.buttonDownZone = buttonDownZone;
        this.buttonStopZone = buttonStopZone;
        this.buttonUpZone = buttonUpZone;
        this.constraintLayout33 = constraintLayout33;
        this.constraintLayout34 = constraintLayout34;
        this.constraintLayout3Alarm = constraintLayout3Alarm;
        this.constraintLayoutUpIrr = constraintLayoutUpIrr;
        this.imageButtonBackAuto = imageButtonBackAuto;
        this.imageViewLeftZonaAuto = imageViewLeftZonaAuto;
        this.imageViewRightZonaAuto = imageViewRightZonaAuto;
        this.imageViewZoneAnim = imageViewZoneAnim;
        this.listSingleAuto = listSingleAuto;
        this.textViewAuto = textViewAuto;
        this.textViewNomeZonaAuto = textViewNomeZonaAuto;
        this.textViewStatusZone = textViewStatusZone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root has no parent to take layout parameters from
     * and comes back unattached; the caller decides where it goes.
     */
    @NonNull
    public static ActivityAutomationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true, because attaching there
        // would make the inflater return the parent; adding the view separately keeps root equal
        // to the layout's own top view, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_automation, parent, false);
        // When attachToParent is true, a non-null parent is required, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id in a fixed order and stops at the first one not found, so the
     * order decides which name is reported when several are missing; for example, if
     * buttonStopZone and textViewAuto are both absent, only buttonStopZone is named.
     */
    @NonNull
    public static ActivityAutomationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is written before each lookup, so on break it already holds the failing id and no
        // second variable is needed.
        missingId: {
            id = R.id.buttonDownZone;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // gives null on no match, which the check below turns into a break.
            Button buttonDownZone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownZone == null) {
                break missingId;
            }

            id = R.id.buttonStopZone;
            Button buttonStopZone = ViewBindings.findChildViewById(rootView, id);
            if (buttonStopZone == null) {
                break missingId;
            }

            id = R.id.buttonUpZone;
            Button buttonUpZone = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpZone == null) {
                break missingId;
            }

            id = R.id.constraintLayout33;
            ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout33 == null) {
                break missingId;
            }

            id = R.id.constraintLayout34;
            ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout34 == null) {
                break missingId;
            }

            id = R.id.constraintLayout3Alarm;
            ConstraintLayout constraintLayout3Alarm = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3Alarm == null) {
                break missingId;
            }

            id = R.id.constraintLayoutUpIrr;
            ConstraintLayout constraintLayoutUpIrr = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutUpIrr == null) {
                break missingId;
            }

            id = R.id.imageButtonBackAuto;
            ImageView imageButtonBackAuto = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBackAuto == null) {
                break missingId;
            }

            id = R.id.imageViewLeftZonaAuto;
            ImageView imageViewLeftZonaAuto = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeftZonaAuto == null) {
                break missingId;
            }

            id = R.id.imageViewRightZonaAuto;
            ImageView imageViewRightZonaAuto = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRightZonaAuto == null) {
                break missingId;
            }

            id = R.id.imageViewZoneAnim;
            ImageView imageViewZoneAnim = ViewBindings.findChildViewById(rootView, id);
            if (imageViewZoneAnim == null) {
                break missingId;
            }

            id = R.id.listSingleAuto;
            LinearLayout listSingleAuto = ViewBindings.findChildViewById(rootView, id);
            if (listSingleAuto == null) {
                break missingId;
            }

            id = R.id.textViewAuto;
            TextView textViewAuto = ViewBindings.findChildViewById(rootView, id);
            if (textViewAuto == null) {
                break missingId;
            }

            id = R.id.textViewNomeZonaAuto;
            TextView textViewNomeZonaAuto = ViewBindings.findChildViewById(rootView, id);
            if (textViewNomeZonaAuto == null) {
                break missingId;
            }

            id = R.id.textViewStatusZone;
            TextView textViewStatusZone = ViewBindings.findChildViewById(rootView, id);
            if (textViewStatusZone == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the layout's top
            // element to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityAutomationBinding((ConstraintLayout) rootView, buttonDownZone, buttonStopZone,
                    buttonUpZone, constraintLayout33, constraintLayout34, constraintLayout3Alarm,
                    constraintLayoutUpIrr, imageButtonBackAuto, imageViewLeftZonaAuto, imageViewRightZonaAuto,
                    imageViewZoneAnim, listSingleAuto, textViewAuto, textViewNomeZonaAuto, textViewStatusZone);
        }
        // getResourceName yields the full package:type/entry form, so if buttonStopZone is missing
        // the message ends in com.fensaro.sweethomemobile:id/buttonStopZone.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever holds a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
