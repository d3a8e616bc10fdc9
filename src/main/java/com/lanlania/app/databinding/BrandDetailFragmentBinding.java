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

import binding.ViewRootProvider;

/**
 * Holds the brand detail screen's views. There is no bind method, so every view must be supplied
 * by whoever constructs it.
 */
public final class BrandDetailFragmentBinding implements ViewRootProvider {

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
     * loading is the binding of an included shimmer layout, not a View. Reach its views through
     * its own fields.
     */
    @NonNull
    public final ShimmerBrandDetailBinding loading;

    @NonNull
    public final TextView onlineOrder;

    @NonNull
    public final TextView onlineReservation;

    /**
     * pager and storeImagesPager are two separate ViewPager2s, and tabLayout and imageTabLayout
     * two separate TabLayouts. Pairing each tab strip with its pager happens outside this class.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewPager2 storeImagesPager;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView website;

    /**
     * Arguments run in alphabetical field order after rootView. Same-typed neighbours such as the
     * TextViews can be swapped without a compile error.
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

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }
}
