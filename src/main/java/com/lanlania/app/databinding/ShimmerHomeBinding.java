package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 首頁
 */
public final class ShimmerHomeBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * banner
     */
    @NonNull
    public final ShimmerCardBinding shimmerBanner;
    /**
     * 最新報導
     */
    @NonNull
    public final ShimmerCardBinding shimmerNewsTitle;
    @NonNull
    public final ShimmerCardBinding shimmerSlotA;
    @NonNull
    public final ShimmerCardBinding shimmerSlotB;
    @NonNull
    public final ShimmerCardBinding shimmerSlotC;
    @NonNull
    public final LinearLayout shimmerStatus1;
    @NonNull
    public final LinearLayout shimmerStatus2;
    @NonNull
    public final LinearLayout shimmerStatus3;
    /**
     * shimmerStatusLayout and shimmerTopBar are both ConstraintLayouts, told apart only by their
     * position in the constructor.
     */
    @NonNull
    public final ConstraintLayout shimmerStatusLayout;
    /**
     * 資訊欄
     */
    @NonNull
    public final ConstraintLayout shimmerTopBar;

    /**
     * Ten parts follow the root, in runs of one type: three slot cards, the two leading cards,
     * three status LinearLayouts and two ConstraintLayouts. Swapping two of a run compiles
     * silently, so each argument must sit in the position of the field it feeds.
     */
    public ShimmerHomeBinding(@NonNull NestedScrollView rootView,
                              @NonNull ShimmerCardBinding shimmerBanner,
                              @NonNull ShimmerCardBinding shimmerNewsTitle,
                              @NonNull ShimmerCardBinding shimmerSlotA,
                              @NonNull ShimmerCardBinding shimmerSlotB,
                              @NonNull ShimmerCardBinding shimmerSlotC,
                              @NonNull LinearLayout shimmerStatus1,
                              @NonNull LinearLayout shimmerStatus2,
                              @NonNull LinearLayout shimmerStatus3,
                              @NonNull ConstraintLayout shimmerStatusLayout,
                              @NonNull ConstraintLayout shimmerTopBar) {
        this.rootView = rootView;
        this.shimmerBanner = shimmerBanner;
        this.shimmerNewsTitle = shimmerNewsTitle;
        this.shimmerSlotA = shimmerSlotA;
        this.shimmerSlotB = shimmerSlotB;
        this.shimmerSlotC = shimmerSlotC;
        this.shimmerStatus1 = shimmerStatus1;
        this.shimmerStatus2 = shimmerStatus2;
        this.shimmerStatus3 = shimmerStatus3;
        this.shimmerStatusLayout = shimmerStatusLayout;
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
