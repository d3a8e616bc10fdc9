/*
 * Binds the brand detail screen's layout under a ConstraintLayout root to public final fields: 18
 * direct views plus a nested ShimmerBrandDetailBinding stored as loading. bind looks up each id in
 * alphabetical order from app_bar to website. At the loading id it wraps the found view with
 * ShimmerBrandDetailBinding.bind before it carries on. The first lookup that returns null breaks
 * out of the labelled block, and the id being sought becomes the NullPointerException message.
 * Otherwise the constructor stores every reference.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the brand detail screen's views. bind finds every view in the inflated layout and passes
 * it in.
 */
public final class BrandDetailFragmentBinding implements ViewBinding {

    /**
     * bind casts the passed root to ConstraintLayout only after every lookup has passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView brandIcon;

    @NonNull
    public final TextView brandTitle;

    @NonNull
    public final TextView facebook;

    @NonNull
    public final ImageView home;

    @NonNull
    public final TextView ig;

    @NonNull
    public final TabLayout imageTabLayout;

    /**
     * Not a view but a nested binding over the view at R.id.loading; that view's children are
     * reached through it.
     */
    @NonNull
    public final ShimmerBrandDetailBinding loading;

    @NonNull
    public final TextView onlineOrder;

    @NonNull
    public final TextView onlineReservation;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Both pagers are ViewPager2, so only their ids tell pager and storeImagesPager apart, and a
     * mix-up compiles without complaint.
     */
    @NonNull
    public final ViewPager2 storeImagesPager;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Like the pagers, tabLayout and imageTabLayout share a type and differ only by id.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView website;

    /**
     * Only stores the references and checks nothing; bind is the path in this class that
     * guarantees each one was found.
     */
    public BrandDetailFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppBarLayout appBar, @NonNull final ImageView back,
            @NonNull final ConstraintLayout bottomLayout, @NonNull final ImageView brandIcon,
            @NonNull final TextView brandTitle, @NonNull final TextView facebook,
            @NonNull final ImageView home, @NonNull final TextView ig,
            @NonNull final TabLayout imageTabLayout,
            @NonNull final ShimmerBrandDetailBinding loading, @NonNull final TextView onlineOrder,
            @NonNull final TextView onlineReservation, @NonNull final ViewPager2 pager,
            @NonNull final ViewPager2 storeImagesPager,
            @NonNull final SwipeRefreshLayout swipeRefreshLayout,
            @NonNull final TabLayout tabLayout, @NonNull final Toolbar toolbar,
            @NonNull final TextView toolbarTitle, @NonNull final TextView website) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.brandIcon = brandIcon;
        this.brandTitle = brandTitle;
        this.facebook = facebook;
        this.home = home;
        this.ig = ig;
        this.imageTabLayout = imageTabLayout;
        this.loading = loading;
        this.onlineOrder = onlineOrder;
        this.onlineReservation = onlineReservation;
        this.pager = pager;
        this.storeImagesPager = storeImagesPager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.website = website;
    }

    /**
     * Declared to return View, so callers that need ConstraintLayout methods must cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandDetailFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Labelled block: a failed lookup breaks here and skips the constructor call.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches each child's subtree in child order, skips rootView
            // itself and returns the first match. Its generic result is cast to the variable's
            // type, so a view of the wrong class throws ClassCastException instead of the
            // missing-view message.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.brand_icon;
            ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
            if (brandIcon == null) {
                break missingId;
            }

            id = R.id.brand_title;
            TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
            if (brandTitle == null) {
                break missingId;
            }

            id = R.id.facebook;
            TextView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.ig;
            TextView ig = ViewBindings.findChildViewById(rootView, id);
            if (ig == null) {
                break missingId;
            }

            id = R.id.image_tab_layout;
            TabLayout imageTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageTabLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            // Found as a plain View, since only the nested binding needs to know what it holds.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything ShimmerBrandDetailBinding.bind throws
            // comes ahead of the checks for online_order onward.
            ShimmerBrandDetailBinding binding_loading = ShimmerBrandDetailBinding.bind(loading);

            id = R.id.online_order;
            TextView onlineOrder = ViewBindings.findChildViewById(rootView, id);
            if (onlineOrder == null) {
                break missingId;
            }

            id = R.id.online_reservation;
            TextView onlineReservation = ViewBindings.findChildViewById(rootView, id);
            if (onlineReservation == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.store_images_pager;
            ViewPager2 storeImagesPager = ViewBindings.findChildViewById(rootView, id);
            if (storeImagesPager == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // The cast requires the androidx SwipeRefreshLayout class at swipe_refresh_layout.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.website;
            TextView website = ViewBindings.findChildViewById(rootView, id);
            if (website == null) {
                break missingId;
            }

            // The nested binding_loading, not the raw loading view, fills the loading slot; the
            // other arguments follow the constructor's order.
            return new BrandDetailFragmentBinding((ConstraintLayout) rootView, appBar, back,
                    bottomLayout, brandIcon, brandTitle, facebook, home, ig, imageTabLayout,
                    binding_loading, onlineOrder, onlineReservation, pager, storeImagesPager,
                    swipeRefreshLayout, tabLayout, toolbar, toolbarTitle, website);
        }
        // For example, if everything up to pager is found but store_images_pager is not, id holds
        // R.id.store_images_pager and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
