/*
 * Binds the views of the activity_heater layout to typed public fields, so callers reach each view
 * through this object instead of looking it up themselves. Callers start from an inflate method,
 * which inflates the layout and passes its root to bind, or they call bind on a root that already
 * exists. bind looks up every required child id in a fixed order. If all are found, it builds an
 * instance through the private constructor. Otherwise it throws with the name of the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityHeaterBinding implements ViewBinding {
    /**
     * Each public field below is assigned once, in the constructor, from a view that bind has
     * already checked for null, so a built instance never holds a null reference and callers need
     * no null checks.
     */
    @NonNull
    public final ImageView backTank;

    @NonNull
    public final ConstraintLayout cardViewCH1;

    @NonNull
    public final ConstraintLayout cardViewCH2;

    @NonNull
    public final ConstraintLayout cardViewCH3;

    @NonNull
    public final ConstraintLayout cardViewCH4;

    @NonNull
    public final ConstraintLayout constraintLayout55;

    @NonNull
    public final ConstraintLayout constraintLayout552;

    @NonNull
    public final ConstraintLayout constraintLayout553;

    @NonNull
    public final ConstraintLayout constraintLayout554;

    @NonNull
    public final ConstraintLayout constraintLayoutBarUpTank;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView122;

    @NonNull
    public final ImageView imageView123;

    @NonNull
    public final ImageView imageView124;

    @NonNull
    public final ScrollView scrollView10;

    @NonNull
    public final TextView textView111;

    @NonNull
    public final TextView textViewTExt;

    @NonNull
    public final TextView textViewTM1;

    @NonNull
    public final TextView textViewTM2;

    @NonNull
    public final TextView textViewTM3;

    @NonNull
    public final TextView textViewTM4;

    @NonNull
    public final TextView textViewTR1;

    @NonNull
    public final TextView textViewTR2;

    @NonNull
    public final TextView textViewTR3;

    @NonNull
    public final TextView textViewTR4;

    @NonNull
    public final TextView textViewTU1;

    @NonNull
    public final TextView textViewTU2;

    @NonNull
    public final TextView textViewTU3;

    @NonNull
    public final TextView textViewTU4;

    @NonNull
    public final TextView textViewTankComunicatorTitle;

    @NonNull
    public final TextView textViewTitlePump1;

    @NonNull
    public final TextView textViewTitlePump2;

    @NonNull
    public final TextView textViewTitlePump3;

    @NonNull
    public final TextView textViewTitlePump4;

    /**
     * The root of the inflated layout. It stays private and is exposed only through getRoot, which
     * satisfies the ViewBinding contract with the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, which has checked every
     * argument for null. The parameter order must match the call in bind exactly, because many
     * parameters share a type: swapping two TextViews would still compile but would wire each
     * field to the wrong view.
     */
    private ActivityHeaterBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView backTank,
            @NonNull final ConstraintLayout cardViewCH1, @NonNull final ConstraintLayout cardViewCH2,
            @NonNull final ConstraintLayout cardViewCH3, @NonNull final ConstraintLayout cardViewCH4,
            @NonNull final ConstraintLayout constraintLayout55, @NonNull final ConstraintLayout constraintLayout552,
            @NonNull final ConstraintLayout constraintLayout553, @NonNull final ConstraintLayout constraintLayout554,
            @NonNull final ConstraintLayout constraintLayoutBarUpTank, @NonNull final ImageView imageView11,
            @NonNull final ImageView imageView12, @NonNull final ImageView imageView122,
            @NonNull final ImageView imageView123, @NonNull final ImageView imageView124,
            @NonNull final ScrollView scrollView10, @NonNull final TextView textView111,
            @NonNull final TextView textViewTExt, @NonNull final TextView textViewTM1,
            @NonNull final TextView textViewTM2, @NonNull final TextView textViewTM3,
            @NonNull final TextView textViewTM4, @NonNull final TextView textViewTR1,
            @NonNull final TextView textViewTR2, @NonNull final TextView textViewTR3,
            @NonNull final TextView textViewTR4, @NonNull final TextView textViewTU1,
            @NonNull final TextView textViewTU2, @NonNull final TextView textViewTU3,
            @NonNull final TextView textViewTU4, @NonNull final TextView textViewTankComunicatorTitle,
            @NonNull final TextView textViewTitlePump1, @NonNull final TextView textViewTitlePump2,
            @NonNull final TextView textViewTitlePump3, @NonNull final TextView textViewTitlePump4) {
        this.rootView = rootView;
        this.backTank = backTank;
        this.cardViewCH1 = cardViewCH1;
        this.cardViewCH2 = cardViewCH2;
        this.cardViewCH3 = cardViewCH3;
        this.cardViewCH4 = cardViewCH4;
        this.constraintLayout55 = constraintLayout55;
        this.constraintLayout552 = constraintLayout552;
        this.constraintLayout553 = constraintLayout553;
        this.constraintLayout554 = constraintLayout554;
        this.constraintLayoutBarUpTank = constraintLayoutBarUpTank;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView122 = imageView122;
        this.imageView123 = imageView123;
        this.imageView124 = imageView124;
        this.scrollView10 = scrollView10;
        this.textView111 = textView111;
        this.textViewTExt = textViewTExt;
        this.textViewTM1 = textViewTM1;
        this.textViewTM2 = textViewTM2;
        this.textViewTM3 = textViewTM3;
        this.textViewTM4 = textViewTM4;
        this.textViewTR1 = textViewTR1;
        this.textViewTR2 = textViewTR2;
        this.textViewTR3 = textViewTR3;
        this.textViewTR4 = textViewTR4;
        this.textViewTU1 = textViewTU1;
        this.textViewTU2 = textViewTU2;
        this.textViewTU3 = textViewTU3;
        this.textViewTU4 = textViewTU4;
        this.textViewTankComunicatorTitle = textViewTankComunicatorTitle;
        this.textViewTitlePump1 = textViewTitlePump1;
        this.textViewTitlePump2 = textViewTitlePump2;
        this.textViewTitlePump3 = textViewTitlePump3;
        this.textViewTitlePump4 = textViewTitlePump4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received and cast, so it is the layout root itself,
        // not the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static ActivityHeaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. Because the parent is null, the inflater has
        // no parent from which to resolve the root element's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // False is always passed here. The inflater then uses parent only to build layout
        // parameters and returns the layout root rather than parent. bind needs that root: given
        // parent, its cast to ConstraintLayout and its child lookups would apply to the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_heater, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before binding, so if a required view is missing, the exception
        // from bind is thrown after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityHeaterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // The labeled block gives every failed lookup a single exit. Each break skips the return
        // and lands on the code after the block, while the success path returns from inside it, so
        // the lines after the block run only when a view is missing.
        missingId: {
            // Lookups run in field order, and the first null result ends the search, so only that
            // id is reported even if several are absent. For example, if cardViewCH2 and
            // textViewTM1 are both missing, the break happens while id holds R.id.cardViewCH2, and
            // the message names cardViewCH2.
            id = R.id.backTank;
            // findChildViewById returns null when no view with this id is found under rootView.
            // Its result is typed by inference from the variable, so a view that has this id but a
            // different class fails with ClassCastException on this line rather than through the
            // null check.
            ImageView backTank = ViewBindings.findChildViewById(rootView, id);
            if (backTank == null) {
                break missingId;
            }

            id = R.id.cardViewCH1;
            ConstraintLayout cardViewCH1 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCH1 == null) {
                break missingId;
            }

            id = R.id.cardViewCH2;
            ConstraintLayout cardViewCH2 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCH2 == null) {
                break missingId;
            }

            id = R.id.cardViewCH3;
            ConstraintLayout cardViewCH3 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCH3 == null) {
                break missingId;
            }

            id = R.id.cardViewCH4;
            ConstraintLayout cardViewCH4 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCH4 == null) {
                break missingId;
            }

            id = R.id.constraintLayout55;
            ConstraintLayout constraintLayout55 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout55 == null) {
                break missingId;
            }

            id = R.id.constraintLayout552;
            ConstraintLayout constraintLayout552 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout552 == null) {
                break missingId;
            }

            id = R.id.constraintLayout553;
            ConstraintLayout constraintLayout553 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout553 == null) {
                break missingId;
            }

            id = R.id.constraintLayout554;
            ConstraintLayout constraintLayout554 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout554 == null) {
                break missingId;
            }

            // Each check must come right after its own lookup and before id is reassigned.
            // Otherwise a failure would be reported under the next view's id.
            id = R.id.constraintLayoutBarUpTank;
            ConstraintLayout constraintLayoutBarUpTank = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBarUpTank == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.imageView122;
            ImageView imageView122 = ViewBindings.findChildViewById(rootView, id);
            if (imageView122 == null) {
                break missingId;
            }

            id = R.id.imageView123;
            ImageView imageView123 = ViewBindings.findChildViewById(rootView, id);
            if (imageView123 == null) {
                break missingId;
            }

            id = R.id.imageView124;
            ImageView imageView124 = ViewBindings.findChildViewById(rootView, id);
            if (imageView124 == null) {
                break missingId;
            }

            id = R.id.scrollView10;
            ScrollView scrollView10 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView10 == null) {
                break missingId;
            }

            id = R.id.textView111;
            TextView textView111 = ViewBindings.findChildViewById(rootView, id);
            if (textView111 == null) {
                break missingId;
            }

            id = R.id.textViewTExt;
            TextView textViewTExt = ViewBindings.findChildViewById(rootView, id);
            if (textViewTExt == null) {
                break missingId;
            }

            id = R.id.textViewTM1;
            TextView textViewTM1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTM1 == null) {
                break missingId;
            }

            id = R.id.textViewTM2;
            TextView textViewTM2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTM2 == null) {
                break missingId;
            }

            id = R.id.textViewTM3;
            TextView textViewTM3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTM3 == null) {
                break missingId;
            }

            id = R.id.textViewTM4;
            TextView textViewTM4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTM4 == null) {
                break missingId;
            }

            id = R.id.textViewTR1;
            TextView textViewTR1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTR1 == null) {
                break missingId;
            }

            id = R.id.textViewTR2;
            TextView textViewTR2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTR2 == null) {
                break missingId;
            }

            id = R.id.textViewTR3;
            TextView textViewTR3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTR3 == null) {
                break missingId;
            }

            id = R.id.textViewTR4;
            TextView textViewTR4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTR4 == null) {
                break missingId;
            }

            id = R.id.textViewTU1;
            TextView textViewTU1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTU1 == null) {
                break missingId;
            }

            id = R.id.textViewTU2;
            TextView textViewTU2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTU2 == null) {
                break missingId;
            }

            id = R.id.textViewTU3;
            TextView textViewTU3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTU3 == null) {
                break missingId;
            }

            id = R.id.textViewTU4;
            TextView textViewTU4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTU4 == null) {
                break missingId;
            }

            // The two groups before this one, TR1 to TR4 and TU1 to TU4, are checked exactly like
            // the others: any one missing stops binding, so the layout must contain all four of
            // each.
            id = R.id.textViewTankComunicatorTitle;
            TextView textViewTankComunicatorTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTankComunicatorTitle == null) {
                break missingId;
            }

            id = R.id.textViewTitlePump1;
            TextView textViewTitlePump1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePump1 == null) {
                break missingId;
            }

            id = R.id.textViewTitlePump2;
            TextView textViewTitlePump2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePump2 == null) {
                break missingId;
            }

            id = R.id.textViewTitlePump3;
            TextView textViewTitlePump3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePump3 == null) {
                break missingId;
            }

            // This is the last lookup. Only when it passes has every local variable been proved
            // non-null, which is what makes the constructor's @NonNull parameters hold.
            id = R.id.textViewTitlePump4;
            TextView textViewTitlePump4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePump4 == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. Any other root
            // type throws ClassCastException here, after all lookups have already succeeded. The
            // argument list must follow the constructor's parameter order.
            return new ActivityHeaterBinding((ConstraintLayout) rootView, backTank, cardViewCH1, cardViewCH2,
                    cardViewCH3, cardViewCH4, constraintLayout55, constraintLayout552, constraintLayout553,
                    constraintLayout554, constraintLayoutBarUpTank, imageView11, imageView12, imageView122,
                    imageView123, imageView124, scrollView10, textView111, textViewTExt, textViewTM1, textViewTM2,
                    textViewTM3, textViewTM4, textViewTR1, textViewTR2, textViewTR3, textViewTR4, textViewTU1,
                    textViewTU2, textViewTU3, textViewTU4, textViewTankComunicatorTitle, textViewTitlePump1,
                    textViewTitlePump2, textViewTitlePump3, textViewTitlePump4);
        }
        // Reached only through a break, so id still holds the id of the lookup that failed.
        // getResourceName turns that id into the full resource name, in package:type/entry form,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException. A caller catching
        // failures from bind or inflate must catch that type, and the message ends with a name
        // such as …:id/textViewTM3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
