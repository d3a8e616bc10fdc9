package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 獎勵項目
 */
public final class RewardItemViewHolderBinding implements ViewBinding {
    public final TextView expireDate;

    public final ImageView image;

    public final TextView reward;

    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root is the last argument here, and expireDate, reward and title are all TextViews.
     * Callers must keep this order, because a swap still compiles.
     */
    public RewardItemViewHolderBinding(ImageView image,
                                        TextView expireDate
    ,             TextView reward,
    TextView title, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.expireDate = expireDate;
        this.image = image;
        this.reward = reward;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
