/*
 * Binds a reward card information page. It holds a content text, point content and value texts,
 * and a LinearProgressIndicator inside a progress ConstraintLayout. bind runs five id lookups
 * under an existing root in the order below and throws a NullPointerException naming the first id
 * it cannot find; there is no nested binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanlania.app.R;

/**
 * 集卡 - 介紹
 */
public final class RewardCardDetailInfoFragmentBinding implements ViewBinding {

    /**
     * content is found by id under this root alone, so the same id name in other layouts does not
     * interfere.
     */
    public final TextView content;

    public final TextView pointContent;

    public final TextView pointValue;

    /**
     * A Material LinearProgressIndicator found under R.id.progress.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    /**
     * A child ConstraintLayout under progress_layout, held apart from the root.
     */
    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments follow the lookup order; pointContent and pointValue are adjacent TextViews, so
     * swapping them compiles but crosses the fields.
     */
    public RewardCardDetailInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
                                                @NonNull TextView pointContent, @NonNull TextView pointValue,
                                                @NonNull LinearProgressIndicator progress,
                                                @NonNull ConstraintLayout progressLayout) {
        this.rootView = rootView;
        this.content = content;
        this.pointContent = pointContent;
        this.pointValue = pointValue;
        this.progress = progress;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a ConstraintLayout root, not inflated here, that holds all five ids.
     */
    @NonNull
    public static RewardCardDetailInfoFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.point_content;
            TextView pointContent = ViewBindings.findChildViewById(rootView, id);
            if (pointContent == null) {
                break missingId;
            }

            id = R.id.point_value;
            TextView pointValue = ViewBindings.findChildViewById(rootView, id);
            if (pointValue == null) {
                break missingId;
            }

            // progress is looked up before progress_layout, so with both missing, only progress is
            // reported.
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // The cast runs only once all five views are found.
            return new RewardCardDetailInfoFragmentBinding((ConstraintLayout) rootView, content,
                    pointContent, pointValue, progress, progressLayout);
        }
        // getResourceName turns the failed id into package:type/entry, for example ending in
        // :id/point_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
