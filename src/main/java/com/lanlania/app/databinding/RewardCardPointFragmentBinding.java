/*
 * Binds a reward card points page. It holds an expiry text, next and previous page images inside a
 * page control ConstraintLayout, a page indicator text, point content and value texts, a
 * RecyclerView of points and a LinearProgressIndicator inside its own ConstraintLayout. bind runs
 * ten id lookups under an existing root and throws a NullPointerException naming the first one
 * missing; there is no nested binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanlania.app.R;

/**
 * 集卡 - 點數
 */
public final class RewardCardPointFragmentBinding implements ViewBinding {

    /**
     * A TextView found under expire_date.
     */
    public final TextView expireDate;

    /**
     * ivNextPage and ivPreviousPage are separate ImageViews found by their own ids.
     */
    public final ImageView ivNextPage;

    public final ImageView ivPreviousPage;

    /**
     * llPageControl is typed as ConstraintLayout and found under ll_page_control.
     */
    public final ConstraintLayout llPageControl;

    public final TextView pointContent;

    /**
     * A RecyclerView under point_list; the binding holds only the view and sets no adapter.
     */
    public final RecyclerView pointList;

    public final TextView pointValue;

    /**
     * A LinearProgressIndicator under progress, with its container found separately as
     * progressLayout.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ConstraintLayout progressLayout;

    /**
     * tvPageIndicator is a TextView, the last of the ten lookups.
     */
    public final TextView tvPageIndicator;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments follow the lookup order. Several neighbours share a type (the two page ImageViews,
     * pointContent and the TextViews after it), so a misordered call still compiles.
     */
    public RewardCardPointFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expireDate,
                                           @NonNull ImageView ivNextPage, @NonNull ImageView ivPreviousPage,
                                           @NonNull ConstraintLayout llPageControl, @NonNull TextView pointContent,
                                           @NonNull RecyclerView pointList, @NonNull TextView pointValue,
                                           @NonNull LinearProgressIndicator progress,
                                           @NonNull ConstraintLayout progressLayout, @NonNull TextView tvPageIndicator) {
        // Stored as given without checks.
        this.rootView = rootView;
        this.expireDate = expireDate;
        this.ivNextPage = ivNextPage;
        this.ivPreviousPage = ivPreviousPage;
        this.llPageControl = llPageControl;
        this.pointContent = pointContent;
        this.pointList = pointList;
        this.pointValue = pointValue;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.tvPageIndicator = tvPageIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a ConstraintLayout root, not inflated here, that holds all ten ids.
     */
    @NonNull
    public static RewardCardPointFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Setting id before each lookup lets a break report this exact view.
            id = R.id.expire_date;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            // iv_next_page is checked before iv_previous_page, so with both missing, the error
            // names the next-page image.
            id = R.id.iv_next_page;
            ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
            if (ivNextPage == null) {
                break missingId;
            }

            id = R.id.iv_previous_page;
            ImageView ivPreviousPage = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviousPage == null) {
                break missingId;
            }

            id = R.id.ll_page_control;
            ConstraintLayout llPageControl = ViewBindings.findChildViewById(rootView, id);
            if (llPageControl == null) {
                break missingId;
            }

            id = R.id.point_content;
            TextView pointContent = ViewBindings.findChildViewById(rootView, id);
            if (pointContent == null) {
                break missingId;
            }

            id = R.id.point_list;
            RecyclerView pointList = ViewBindings.findChildViewById(rootView, id);
            if (pointList == null) {
                break missingId;
            }

            id = R.id.point_value;
            TextView pointValue = ViewBindings.findChildViewById(rootView, id);
            if (pointValue == null) {
                break missingId;
            }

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

            // Checked last, so a missing page indicator is reported only when every other view is
            // present.
            id = R.id.tv_page_indicator;
            TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndicator == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed.
            return new RewardCardPointFragmentBinding((ConstraintLayout) rootView, expireDate,
                    ivNextPage, ivPreviousPage, llPageControl, pointContent, pointList, pointValue,
                    progress, progressLayout, tvPageIndicator);
        }
        // The message ends with package:type/entry, for example :id/point_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
