package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This item binding holds one image and one text view. getRoot returns the ConstraintLayout passed
 * first to the constructor.
 */
public final class RewardPointViewHolderBinding implements ViewBinding {
    public final ImageView image;
    public final TextView text;
    @NonNull
    private final ConstraintLayout rootView;
    public RewardPointViewHolderBinding(
            @NonNull ConstraintLayout rootView
    ,         ImageView image,
    TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
