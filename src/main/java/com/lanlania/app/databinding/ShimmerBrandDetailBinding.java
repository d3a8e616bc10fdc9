package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 品牌主頁
 */
public final class ShimmerBrandDetailBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * 圖
     */
    @NonNull
    public final ShimmerCardBinding shimmerImage;

    /**
     * shimmerImage is a nested ShimmerCardBinding, not a bare view, so its view is reached through
     * its getRoot.
     */
    public ShimmerBrandDetailBinding(@NonNull NestedScrollView rootView,
                                     @NonNull ShimmerCardBinding shimmerImage) {
        this.rootView = rootView;
        this.shimmerImage = shimmerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as NestedScrollView.
     */
    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }
}
