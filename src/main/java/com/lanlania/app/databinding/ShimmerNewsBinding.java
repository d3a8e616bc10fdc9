package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * A loading placeholder made only of nested circle and card bindings under the root.
 */
public final class ShimmerNewsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding shimmerImageIcon;
    @NonNull
    public final ShimmerCircleBinding shimmerListIcon;
    @NonNull
    public final ShimmerCardBinding shimmerListText;
    @NonNull
    public final ShimmerCardBinding shimmerTitle;

    /**
     * The two circles share a type, as do the two cards, so their order in the call is not checked
     * by the compiler.
     */
    public ShimmerNewsBinding(@NonNull NestedScrollView rootView,
                              @NonNull ShimmerCircleBinding shimmerImageIcon,
                              @NonNull ShimmerCircleBinding shimmerListIcon,
                              @NonNull ShimmerCardBinding shimmerListText,
                              @NonNull ShimmerCardBinding shimmerTitle) {
        this.rootView = rootView;
        this.shimmerImageIcon = shimmerImageIcon;
        this.shimmerListIcon = shimmerListIcon;
        this.shimmerListText = shimmerListText;
        this.shimmerTitle = shimmerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }
}
