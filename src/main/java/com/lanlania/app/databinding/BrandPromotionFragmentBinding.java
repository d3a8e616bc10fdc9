package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewRootProvider;

public final class BrandPromotionFragmentBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    /**
     * Argument order is image, content, rootView, emptyLayout, list. rootView and emptyLayout
     * share a type, so passing them swapped compiles but sets the wrong root.
     */
    public BrandPromotionFragmentBinding(@NonNull final ImageView image,
            @NonNull final TextView content, @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout emptyLayout, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.content = content;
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
