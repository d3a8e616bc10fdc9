package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewRootProvider;

/**
 * Holds both the list and an empty state made of emptyLayout, emptyContent and image. Which of
 * them shows is decided by the code using this binding.
 */
public final class BrandLocationFragmentBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout area;

    @NonNull
    public final TextView areaTitle;

    @NonNull
    public final TextView emptyContent;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    /**
     * Arguments follow alphabetical field order after rootView, with no lookups or checks.
     */
    public BrandLocationFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout area, @NonNull final TextView areaTitle,
            @NonNull final TextView emptyContent, @NonNull final ConstraintLayout emptyLayout,
            @NonNull final ImageView image, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.area = area;
        this.areaTitle = areaTitle;
        this.emptyContent = emptyContent;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }
}
