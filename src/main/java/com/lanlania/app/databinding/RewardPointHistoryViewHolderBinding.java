package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 集點卡點數歷史記錄項目
 */
public final class RewardPointHistoryViewHolderBinding implements ViewBinding {

    public final TextView amount;

    public final TextView amountTitle;

    public final TextView content;

    public final TextView date;

    @NonNull
    public final ImageView ivNewTag;

    /**
     * This container is a LinearLayout, not the ConstraintLayout used for the root.
     */
    public final LinearLayout llPointHistoryContent;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * amount, amountTitle, content and date are four TextViews in a row. A misordered call
     * compiles and shows values in the wrong place.
     */
    public RewardPointHistoryViewHolderBinding(
            @NonNull ConstraintLayout rootView
    ,             TextView amount,
            @NonNull TextView amountTitle,
    @NonNull   TextView content,
    @NonNull            TextView date,
    @NonNull      ImageView ivNewTag,
            LinearLayout llPointHistoryContent) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountTitle = amountTitle;
        this.content = content;
        this.date = date;
        this.ivNewTag = ivNewTag;
        this.llPointHistoryContent = llPointHistoryContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
