package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 票券
 */
public final class ShimmerTicketBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * 資訊欄
     */
    @NonNull
    public final ConstraintLayout shimmerTopBar;

    /**
     * Holds only the root and shimmerTopBar. The top bar is a plain ConstraintLayout, not a nested
     * shimmer binding.
     */
    public ShimmerTicketBinding(@NonNull NestedScrollView rootView,
                                @NonNull ConstraintLayout shimmerTopBar) {
        this.rootView = rootView;
        this.shimmerTopBar = shimmerTopBar;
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
