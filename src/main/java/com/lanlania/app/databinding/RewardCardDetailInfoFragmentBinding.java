package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * 集卡 - 介紹
 */
public final class RewardCardDetailInfoFragmentBinding implements ViewBinding {

    public final TextView content;

    public final TextView pointContent;

    public final TextView pointValue;

    /**
     * progress and progressLayout match the fields of the same name and type in
     * RewardCardPointFragmentBinding.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * content, pointContent and pointValue are three TextViews in a row. Swapping them compiles
     * and puts text in the wrong view.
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

}
