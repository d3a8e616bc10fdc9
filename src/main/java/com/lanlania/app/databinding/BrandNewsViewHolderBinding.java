package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.ViewRootProvider;

/**
 * The root is a CardView, so getRoot returns CardView rather than ConstraintLayout. brandImage is
 * held as a FloatingActionButton.
 */
public final class BrandNewsViewHolderBinding implements ViewRootProvider {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final FloatingActionButton brandImage;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * The date and title TextViews sit beside brandName in the argument list, so swapping any two
     * of them still compiles.
     */
    public BrandNewsViewHolderBinding(@NonNull final CardView rootView,
            @NonNull final FloatingActionButton brandImage, @NonNull final TextView brandName,
            @NonNull final TextView date, @NonNull final ImageView image,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.brandName = brandName;
        this.date = date;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }

    @NonNull
    public final CardView getRoot() {
        return this.rootView;
    }
}
