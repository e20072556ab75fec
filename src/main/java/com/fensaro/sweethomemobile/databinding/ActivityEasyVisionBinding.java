/*
 * Wraps the inflated activity_easy_vision view tree in one object of final view fields. inflate
 * creates the tree, optionally attaches it, and calls bind. bind looks up the required views by id
 * and throws on the first absent one, while the views marked @Nullable are looked up without a
 * check and stored even when null. Callers must therefore null-check imageViewSaveGallery,
 * listSnaps, progressLoop and scrollView5 before use, but can use the other fields directly.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityEasyVisionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final ConstraintLayout constraintLayoutSnapshot;

    @NonNull
    public final ImageView imageAbil;

    @NonNull
    public final ImageView imageButtonBackSnapshot;

    @NonNull
    public final ImageView imageSnap;

    /**
     * May be null after a successful bind; the same holds for listSnaps, progressLoop and
     * scrollView5.
     */
    @Nullable
    public final ImageView imageViewSaveGallery;

    @Nullable
    public final RecyclerView listSnaps;

    @NonNull
    public final TextView nameChannelSnap;

    @Nullable
    public final ProgressBar progressLoop;

    @NonNull
    public final ImageView recStatus;

    @Nullable
    public final ScrollView scrollView5;

    @NonNull
    public final TextView textCountSnap;

    /**
     * Nullable and non-null parameters interleave in the same order bind passes them; the private
     * constructor stores them without checks.
     */
    private ActivityEasyVisionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout6,
            @NonNull ConstraintLayout constraintLayoutSnapshot, @NonNull ImageView imageAbil,
            @NonNull ImageView imageButtonBackSnapshot, @NonNull ImageView imageSnap,
            @Nullable ImageView imageViewSaveGallery, @Nullable RecyclerView listSnaps,
            @NonNull TextView nameChannelSnap, @Nullable ProgressBar progressLoop, @NonNull ImageView recStatus,
            @Nullable ScrollView scrollView5, @NonNull TextView textCountSnap) {
        this.rootView = rootView;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayoutSnapshot = constraintLayoutSnapshot;
        this.imageAbil = imageAbil;
        this.imageButtonBackSnapshot = imageButtonBackSnapshot;
        this.imageSnap = imageSnap;
        this.imageViewSaveGallery = imageViewSaveGallery;
        this.listSnaps = listSnaps;
        this.nameChannelSnap = nameChannelSnap;
        this.progressLoop = progressLoop;
        this.recStatus = recStatus;
        this.scrollView5 = scrollView5;
        this.textCountSnap = textCountSnap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the returned root detached with no parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityEasyVisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, as addView is then called on it; inflation
     * itself passes false, so the addView below is the only attach.
     */
    @NonNull
    public static ActivityEasyVisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_easy_vision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEasyVisionBinding bind(@NonNull View rootView) {
        // Updated only before required lookups; the optional lookups pass their id straight in, so
        // id is never left pointing at an optional view.
        int id;
        missingId: {
            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.constraintLayoutSnapshot;
            ConstraintLayout constraintLayoutSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSnapshot == null) {
                break missingId;
            }

            id = R.id.imageAbil;
            ImageView imageAbil = ViewBindings.findChildViewById(rootView, id);
            if (imageAbil == null) {
                break missingId;
            }

            id = R.id.imageButtonBackSnapshot;
            ImageView imageButtonBackSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBackSnapshot == null) {
                break missingId;
            }

            id = R.id.imageSnap;
            ImageView imageSnap = ViewBindings.findChildViewById(rootView, id);
            if (imageSnap == null) {
                break missingId;
            }

            // Optional views: present only in some layout variants
            ImageView imageViewSaveGallery = ViewBindings.findChildViewById(rootView, R.id.imageViewSaveGallery);

            // No null check follows: a layout without listSnaps still binds, and listSnaps is
            // simply null.
            RecyclerView listSnaps = ViewBindings.findChildViewById(rootView, R.id.listSnaps);

            // Required again: with listSnaps absent but nameChannelSnap present, bind continues;
            // with nameChannelSnap absent it breaks here and the message names nameChannelSnap.
            id = R.id.nameChannelSnap;
            TextView nameChannelSnap = ViewBindings.findChildViewById(rootView, id);
            if (nameChannelSnap == null) {
                break missingId;
            }

            // A view with this id of a type other than ProgressBar throws ClassCastException at
            // this assignment, even though the view is optional.
            ProgressBar progressLoop = ViewBindings.findChildViewById(rootView, R.id.progressLoop);

            id = R.id.recStatus;
            ImageView recStatus = ViewBindings.findChildViewById(rootView, id);
            if (recStatus == null) {
                break missingId;
            }

            ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, R.id.scrollView5);

            id = R.id.textCountSnap;
            TextView textCountSnap = ViewBindings.findChildViewById(rootView, id);
            if (textCountSnap == null) {
                break missingId;
            }

            // The cast still requires the root to be a ConstraintLayout in every layout variant,
            // whichever optional views it contains.
            return new ActivityEasyVisionBinding((ConstraintLayout) rootView, constraintLayout6,
                    constraintLayoutSnapshot, imageAbil, imageButtonBackSnapshot, imageSnap, imageViewSaveGallery,
                    listSnaps, nameChannelSnap, progressLoop, recStatus, scrollView5, textCountSnap);
        }
        // Because optional lookups leave id untouched, the name here always belongs to one of the
        // required views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
