package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * 集卡 - 點數
 */
public final class RewardCardPointFragmentBinding implements ViewBinding {

    public final TextView expireDate;

    /**
     * ivNextPage and ivPreviousPage are adjacent ImageView arguments. Swapping them compiles and
     * exchanges the two buttons.
     */
    public final ImageView ivNextPage;

    public final ImageView ivPreviousPage;

    public final ConstraintLayout llPageControl;

    public final TextView pointContent;

    public final RecyclerView pointList;

    public final TextView pointValue;

    /**
     * pointContent, pointValue, progress and progressLayout match
     * RewardCardDetailInfoFragmentBinding in both name and type.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ConstraintLayout progressLayout;

    public final TextView tvPageIndicator;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are rootView first, then the ten fields in alphabetical order. All are declared
     * non-null, but none is checked.
     */
    public RewardCardPointFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expireDate,
                                           @NonNull ImageView ivNextPage, @NonNull ImageView ivPreviousPage,
                                           @NonNull ConstraintLayout llPageControl, @NonNull TextView pointContent,
                                           @NonNull RecyclerView pointList, @NonNull TextView pointValue,
                                           @NonNull LinearProgressIndicator progress,
                                           @NonNull ConstraintLayout progressLayout, @NonNull TextView tvPageIndicator) {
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

}
