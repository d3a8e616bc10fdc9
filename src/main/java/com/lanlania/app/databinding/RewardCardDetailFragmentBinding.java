package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * 集卡
 */
public final class RewardCardDetailFragmentBinding implements ViewBinding {

    /**
     * This ConstraintLayout is separate from the root. getRoot returns rootView, never
     * bottomLayout.
     */
    public final ConstraintLayout bottomLayout;

    public final View divider;

    public final TextView exchange;

    public final TextView exchangeHistory;

    /**
     * pager and tabLayout are stored side by side. This binding does not link them.
     */
    public final ViewPager2 pager;

    public final ImageView storeImage;

    public final TabLayout tabLayout;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are rootView first, then the fields in alphabetical order. exchange and
     * exchangeHistory share a type, so swapping them compiles. No argument is checked for null.
     */
    public RewardCardDetailFragmentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout bottomLayout, @NonNull View divider,
                                            @NonNull TextView exchange, @NonNull TextView exchangeHistory,
                                            @NonNull ViewPager2 pager, @NonNull ImageView storeImage,
                                            @NonNull TabLayout tabLayout, @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.exchange = exchange;
        this.exchangeHistory = exchangeHistory;
        this.pager = pager;
        this.storeImage = storeImage;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
