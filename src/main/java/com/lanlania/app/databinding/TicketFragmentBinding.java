/*
 * Binds the ticket screen: a ConstraintLayout root with a NestedScrollView brand ticket area,
 * header and container layouts, and a RecyclerView. It also holds a loading placeholder, the point
 * layout, value, unit and history TextViews, a SwipeRefreshLayout, a TabLayout, a WebView and a
 * top bar. bind resolves thirteen ids below the root in constructor order. Two of them, loading
 * and top_bar, are wrapped in nested bindings as soon as they are found. The first missing id ends
 * the walk with a NullPointerException naming it.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

/**
 * 票券
 */
public final class TicketFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 佈局
     */
    @NonNull
    public final NestedScrollView brandTicketLayout;
    /**
     * ConstraintLayout under id container, the second lookup; it shares its type with header and
     * pointLayout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout header;
    /**
     * 列表
     */
    @NonNull
    public final RecyclerView list;
    // Layout:LAYOUT:SHIMMER_TICKET
    @NonNull
    public final ShimmerTicketBinding loading;
    /**
     * TextView under id point_history, looked up right after the loading placeholder is bound.
     */
    @NonNull
    public final TextView pointHistory;
    /**
     * 點數Layout
     */
    @NonNull
    public final ConstraintLayout pointLayout;
    /**
     * 點數數字
     */
    @NonNull
    public final TextView pointValue;
    /**
     * Found under id swipe_refresh_layout; which views it wraps is set by the layout, not by this
     * binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * TabLayout under id tab_layout; the binding only holds it and creates no tabs.
     */
    @NonNull
    public final TabLayout tabLayout;
    // Item:LAYOUT:TOP_BAR_WITH_BACK_AND_FUNCTION
    @NonNull
    public final TopBarWithBackAndFunctionBinding topBar;
    /**
     * 單位
     */
    @NonNull
    public final TextView unit;
    /**
     * The last lookup, so a missing web_view is reported only when all twelve other ids exist.
     */
    @NonNull
    public final WebView webView;

    public TicketFragmentBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull NestedScrollView brandTicketLayout,
                                 @NonNull ConstraintLayout container,
                                 @NonNull ConstraintLayout header, @NonNull RecyclerView list,
                                 @NonNull ShimmerTicketBinding loading,
                                 @NonNull TextView pointHistory,
                                 @NonNull ConstraintLayout pointLayout,
                                 @NonNull TextView pointValue,
                                 @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                 @NonNull TabLayout tabLayout,
                                 @NonNull TopBarWithBackAndFunctionBinding topBar,
                                 @NonNull TextView unit, @NonNull WebView webView) {
        this.rootView = rootView;
        this.brandTicketLayout = brandTicketLayout;
        this.container = container;
        this.header = header;
        this.list = list;
        this.loading = loading;
        this.pointHistory = pointHistory;
        this.pointLayout = pointLayout;
        this.pointValue = pointValue;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.unit = unit;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated ticket layout; every lookup in this method starts from it.
     */
    @NonNull
    public static TicketFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.brand_ticket_layout;
            NestedScrollView brandTicketLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandTicketLayout == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // ShimmerTicketBinding.bind casts loading to NestedScrollView and then looks for
            // shimmer_top_bar inside it. If that id is absent, its own NullPointerException naming
            // shimmer_top_bar propagates from here, before point_history is checked.
            ShimmerTicketBinding binding_loading = ShimmerTicketBinding.bind(loading);

            id = R.id.point_history;
            TextView pointHistory = ViewBindings.findChildViewById(rootView, id);
            if (pointHistory == null) {
                break missingId;
            }

            id = R.id.point_layout;
            ConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointLayout == null) {
                break missingId;
            }

            id = R.id.point_value;
            TextView pointValue = ViewBindings.findChildViewById(rootView, id);
            if (pointValue == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // This screen's top bar uses TopBarWithBackAndFunctionBinding, not
            // TopBarWithBackBinding as in the detail, gift and settings screens. An exception from
            // this call propagates before unit is looked up.
            TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // container, header and pointLayout are all ConstraintLayouts, and pointHistory,
            // pointValue and unit are all TextViews, so swaps among them compile; the argument
            // order must follow the constructor.
            return new TicketFragmentBinding((ConstraintLayout) rootView, brandTicketLayout,
                    container, header, list, binding_loading, pointHistory, pointLayout,
                    pointValue, swipeRefreshLayout, tabLayout, binding_topBar, unit, webView);
        }
        // Example: if header and unit are both absent, the walk breaks at header, the third
        // lookup, and only header is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
