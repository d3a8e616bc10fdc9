package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewRootProvider;

/**
 * Three separate RecyclerViews for categories, combos and dishes, plus an empty-state layout.
 * Nothing here links or shows and hides them.
 */
public final class BrandMenuFragmentBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView comboList;

    @NonNull
    public final RecyclerView dishList;

    @NonNull
    public final TextView emptyContent;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    /**
     * Arguments follow alphabetical field order after rootView. The three RecyclerViews share a
     * type, so their order must be kept.
     */
    public BrandMenuFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView categoryList, @NonNull final RecyclerView comboList,
            @NonNull final RecyclerView dishList, @NonNull final TextView emptyContent,
            @NonNull final ConstraintLayout emptyLayout, @NonNull final ImageView image) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.comboList = comboList;
        this.dishList = dishList;
        this.emptyContent = emptyContent;
        this.emptyLayout = emptyLayout;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }
}
