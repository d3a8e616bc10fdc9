/*
 * Serves HomeFragment both as a swipe-to-refresh listener and as a result callback. The index
 * chooses the result handler, while a refresh ignores it.
 */
package com.lanlania.app.feature.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.ResultCallback;

/**
 * Bridges swipe-to-refresh triggers and result callbacks to {@link HomeFragment}.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ResultCallback {
    /**
     * Read only by onResult: 1 picks the secondary result handler, and every other value picks the
     * primary one.
     */
    private final int index;
    private final HomeFragment target;

    public HomeRefreshListener(HomeFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public void onResult(Object res) {
        switch (this.index) {
            case 1: {
                // The result is cast to String, so a non-String result throws ClassCastException;
                // null passes the cast.
                HomeFragment.onSecondaryResult((HomeFragment) this.target, (String) res);
                return;
            }
            default: {
                HomeFragment.onPrimaryResult((HomeFragment) this.target, (String) res);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Runs the same refresh handler whatever the index is.
        HomeFragment.onSwipeRefresh((HomeFragment) this.target);
    }
}
