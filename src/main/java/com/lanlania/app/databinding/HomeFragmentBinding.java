package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * loading and topBar hold nested bindings rather than views. Their children are reached through
 * those objects and their own getRoot().
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 banner;

    @NonNull
    public final TextView bannerValue;

    @NonNull
    public final RelativeLayout bannerValueBackground;

    @NonNull
    public final TextView buttonMoreNews;

    @NonNull
    public final ImageView buttonSlotA;

    @NonNull
    public final ImageView buttonSlotB;

    @NonNull
    public final ImageView buttonSlotC;

    @NonNull
    public final ImageView buttonSlotD;

    @NonNull
    public final ConstraintLayout couponLayout;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final TextView couponValue;

    /**
     * Nested binding. Its views belong to this screen but are not fields of this class.
     */
    @NonNull
    public final ShimmerHomeBinding loading;

    @NonNull
    public final MaterialButton login;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final CardView memberLayout;

    @NonNull
    public final RecyclerView newsList;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final TextView rewardTitle;

    @NonNull
    public final TextView rewardValue;

    /**
     * Typed ConstraintLayout, not ImageView like the buttonSlot fields, so ImageView calls do not
     * apply to it.
     */
    @NonNull
    public final ConstraintLayout slotCLayer;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ConstraintLayout ticketLayout;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final TextView ticketValue;

    /**
     * Nested binding, like loading.
     */
    @NonNull
    public final TopBarHomeBinding topBar;

    public HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banner,
            @NonNull TextView bannerValue, @NonNull RelativeLayout bannerValueBackground,
            @NonNull TextView buttonMoreNews, @NonNull ImageView buttonSlotA, @NonNull ImageView buttonSlotB,
            @NonNull ImageView buttonSlotC, @NonNull ImageView buttonSlotD,
            @NonNull ConstraintLayout couponLayout, @NonNull TextView couponTitle,
            @NonNull TextView couponValue, @NonNull ShimmerHomeBinding loading,
            @NonNull MaterialButton login, @NonNull LinearLayout loginLayout,
            @NonNull CardView memberLayout, @NonNull RecyclerView newsList, @NonNull TextView newsTitle,
            @NonNull ConstraintLayout rewardLayout, @NonNull TextView rewardTitle,
            @NonNull TextView rewardValue, @NonNull ConstraintLayout slotCLayer,
            @NonNull LinearLayout statusLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ConstraintLayout ticketLayout, @NonNull TextView ticketTitle,
            @NonNull TextView ticketValue, @NonNull TopBarHomeBinding topBar) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerValue = bannerValue;
        this.bannerValueBackground = bannerValueBackground;
        this.buttonMoreNews = buttonMoreNews;
        this.buttonSlotA = buttonSlotA;
        this.buttonSlotB = buttonSlotB;
        this.buttonSlotC = buttonSlotC;
        this.buttonSlotD = buttonSlotD;
        this.couponLayout = couponLayout;
        this.couponTitle = couponTitle;
        this.couponValue = couponValue;
        this.loading = loading;
        this.login = login;
        this.loginLayout = loginLayout;
        this.memberLayout = memberLayout;
        this.newsList = newsList;
        this.newsTitle = newsTitle;
        this.rewardLayout = rewardLayout;
        this.rewardTitle = rewardTitle;
        this.rewardValue = rewardValue;
        this.slotCLayer = slotCLayer;
        this.statusLayout = statusLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.ticketLayout = ticketLayout;
        this.ticketTitle = ticketTitle;
        this.ticketValue = ticketValue;
        this.topBar = topBar;
    }

    /**
     * Returns View, not the ConstraintLayout held in rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
