/*
 * Binds the home screen tree: a ConstraintLayout root holding a ViewPager2, a SwipeRefreshLayout,
 * a RecyclerView, four ImageView slot buttons, coupon, reward and ticket groups with title and
 * value texts, login and status layouts, and two nested sub-layouts. bind finds 27 children by id
 * in id-name order. For the views found under loading and top_bar, it hands each found view to
 * that nested binding's own bind and keeps the resulting binding instead of the view. The
 * constructor stores everything. Callers then reach the sub-layout views through the loading and
 * topBar bindings.
 */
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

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
     * A binding object rather than a view, built from the view found under R.id.loading; the
     * shimmer views are reached through it.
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
     * Likewise a nested binding, built from the view found under R.id.top_bar.
     */
    @NonNull
    public final TopBarHomeBinding topBar;

    /**
     * Takes 28 arguments, many of the same type: four ImageView slot buttons, nine TextViews, and
     * four ConstraintLayouts besides the root. Only argument position ties a view to a field, so a
     * reordered pair of same-typed arguments compiles and binds the wrong views. Keep this order
     * in step with the return call in bind.
     */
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: if coupon_value is absent, the first ten lookups pass, id holds R.id.coupon_value
     * at the break, and the exception names it. Later lookups, including the nested top bar, never
     * run.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.banner;
            ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_value;
            TextView bannerValue = ViewBindings.findChildViewById(rootView, id);
            if (bannerValue == null) {
                break missingId;
            }

            id = R.id.banner_value_background;
            RelativeLayout bannerValueBackground = ViewBindings.findChildViewById(rootView, id);
            if (bannerValueBackground == null) {
                break missingId;
            }

            id = R.id.button_more_news;
            TextView buttonMoreNews = ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreNews == null) {
                break missingId;
            }

            // The four slot buttons are looked up one by one, so a layout holding only the first
            // three fails at button_slot_d.
            id = R.id.button_slot_a;
            ImageView buttonSlotA = ViewBindings.findChildViewById(rootView, id);
            if (buttonSlotA == null) {
                break missingId;
            }

            id = R.id.button_slot_b;
            ImageView buttonSlotB = ViewBindings.findChildViewById(rootView, id);
            if (buttonSlotB == null) {
                break missingId;
            }

            id = R.id.button_slot_c;
            ImageView buttonSlotC = ViewBindings.findChildViewById(rootView, id);
            if (buttonSlotC == null) {
                break missingId;
            }

            id = R.id.button_slot_d;
            ImageView buttonSlotD = ViewBindings.findChildViewById(rootView, id);
            if (buttonSlotD == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.coupon_title;
            TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.coupon_value;
            TextView couponValue = ViewBindings.findChildViewById(rootView, id);
            if (couponValue == null) {
                break missingId;
            }

            // Fetched as a plain View, so any class passes; only its presence is checked here.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs immediately, before login is searched. Anything it throws
            // propagates from this call and skips the remaining lookups; its errors do not pass
            // through this method's missingId path.
            ShimmerHomeBinding binding_loading = ShimmerHomeBinding.bind(loading);

            id = R.id.login;
            MaterialButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.login_layout;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.member_layout;
            CardView memberLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.news_list;
            RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.reward_layout;
            ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.reward_title;
            TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.reward_value;
            TextView rewardValue = ViewBindings.findChildViewById(rootView, id);
            if (rewardValue == null) {
                break missingId;
            }

            id = R.id.slot_c_layer;
            ConstraintLayout slotCLayer = ViewBindings.findChildViewById(rootView, id);
            if (slotCLayer == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // Searched among the root's descendants like every other lookup, so the refresh layout
            // sits inside the ConstraintLayout root rather than being the root.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.ticket_layout;
            ConstraintLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketLayout == null) {
                break missingId;
            }

            id = R.id.ticket_title;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.ticket_value;
            TextView ticketValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketValue == null) {
                break missingId;
            }

            // This is the last lookup and follows the same pattern as loading, with the found view
            // handed to TopBarHomeBinding.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarHomeBinding binding_topBar = TopBarHomeBinding.bind(topBar);

            // Passes the nested bindings, not the raw views, for loading and topBar; the root cast
            // runs only after all 27 lookups succeed.
            return new HomeFragmentBinding((ConstraintLayout) rootView, banner, bannerValue,
                    bannerValueBackground, buttonMoreNews, buttonSlotA, buttonSlotB, buttonSlotC,
                    buttonSlotD, couponLayout, couponTitle, couponValue, binding_loading, login,
                    loginLayout, memberLayout, newsList, newsTitle, rewardLayout, rewardTitle,
                    rewardValue, slotCLayer, statusLayout, swipeRefreshLayout, ticketLayout,
                    ticketTitle, ticketValue, binding_topBar);
        }
        // Reached only by a break, with id left at the first missing resource in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
