/*
 * Binds a reward card detail screen. It holds a bottom ConstraintLayout, a divider, exchange and
 * exchange history texts, a ViewPager2 with a TabLayout, a store image and a nested top bar. bind
 * runs eight id lookups under an existing root and stops at the first miss with a
 * NullPointerException naming it. Only after every lookup succeeds does it wrap the top bar in
 * TopBarWithBackBinding and build the object.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

/**
 * 集卡
 */
public final class RewardCardDetailFragmentBinding implements ViewBinding {

    /**
     * A child ConstraintLayout under bottom_layout, held apart from the root returned by getRoot.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * Typed only as View, so any view type under the divider id passes.
     */
    public final View divider;

    /**
     * exchange and exchangeHistory are separate TextViews found under their own ids.
     */
    public final TextView exchange;

    public final TextView exchangeHistory;

    /**
     * A ViewPager2 found under pager; the TabLayout is found independently, and this binding does
     * not link the two.
     */
    public final ViewPager2 pager;

    /**
     * An ImageView under store_image.
     */
    public final ImageView storeImage;

    public final TabLayout tabLayout;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are in lookup order, with the nested top bar binding last.
     */
    public RewardCardDetailFragmentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout bottomLayout, @NonNull View divider,
                                            @NonNull TextView exchange, @NonNull TextView exchangeHistory,
                                            @NonNull ViewPager2 pager, @NonNull ImageView storeImage,
                                            @NonNull TabLayout tabLayout, @NonNull TopBarWithBackBinding topBar) {
        // Stored as given without checks.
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

    /**
     * Does not inflate. It needs a ConstraintLayout root that holds all eight ids.
     */
    @NonNull
    public static RewardCardDetailFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Setting id first lets a break report this exact view.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.exchange;
            TextView exchange = ViewBindings.findChildViewById(rootView, id);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.exchange_history;
            TextView exchangeHistory = ViewBindings.findChildViewById(rootView, id);
            if (exchangeHistory == null) {
                break missingId;
            }

            // pager is checked before tab_layout, so with both missing, the message names pager.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.store_image;
            ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
            if (storeImage == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The top bar is looked up last, so its nested bind runs only when every other view
            // was found.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // The root cast comes after all lookups, so a wrong root type throws
            // ClassCastException only when every id is present.
            return new RewardCardDetailFragmentBinding((ConstraintLayout) rootView, bottomLayout,
                    divider, exchange, exchangeHistory, pager, storeImage, tabLayout,
                    binding_topBar);
        }
        // A missing tab_layout, for example, yields a message ending in :id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
