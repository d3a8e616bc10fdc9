/*
 * Binds a reward point history row: amount and amount title texts, content and date texts, a
 * new-tag image and a LinearLayout. bind runs six id lookups under an existing root in the order
 * below and throws a NullPointerException naming the first one missing; there is no nested
 * binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 集點卡點數歷史記錄項目
 */
public final class RewardPointHistoryViewHolderBinding implements ViewBinding {

    /**
     * amount and amountTitle are separate TextViews, each found by its own id.
     */
    public final TextView amount;

    public final TextView amountTitle;

    public final TextView content;

    public final TextView date;

    /**
     * An ImageView under iv_new_tag; the binding only holds it and does not set its visibility.
     */
    @NonNull
    public final ImageView ivNewTag;

    /**
     * Typed as LinearLayout, unlike the ConstraintLayout containers in the other bindings.
     */
    public final LinearLayout llPointHistoryContent;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments follow the lookup order. amount, amountTitle, content and date are four adjacent
     * TextViews, so a misordered call compiles but binds the wrong text.
     */
    public RewardPointHistoryViewHolderBinding(
            @NonNull ConstraintLayout rootView
    ,             TextView amount,
            @NonNull TextView amountTitle,
    @NonNull   TextView content,
    @NonNull            TextView date,
    @NonNull      ImageView ivNewTag,
            LinearLayout llPointHistoryContent) {
        // Every argument is stored as given; the @NonNull marks are not checked here.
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

    /**
     * Does not inflate. It needs a ConstraintLayout root that holds all six ids.
     */
    @NonNull
    public static RewardPointHistoryViewHolderBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Setting id before each lookup lets a break report the exact missing view.
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.amount_title;
            TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
            if (amountTitle == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.iv_new_tag;
            ImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
            if (ivNewTag == null) {
                break missingId;
            }

            // ll_point_history_content is checked last, so it is reported only when the other five
            // views exist.
            id = R.id.ll_point_history_content;
            LinearLayout llPointHistoryContent = ViewBindings.findChildViewById(rootView, id);
            if (llPointHistoryContent == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed.
            return new RewardPointHistoryViewHolderBinding((ConstraintLayout) rootView, amount,
                    amountTitle, content, date, ivNewTag, llPointHistoryContent);
        }
        // A missing date gives a message ending in :id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
