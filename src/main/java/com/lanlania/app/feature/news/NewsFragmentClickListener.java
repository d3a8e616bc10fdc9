/*
 * Click listener that maps a fixed actionId to a static NewsFragment handler, passing the bound
 * fragment and the tapped view. Ids 0 to 3 reach the brand filter, search, clear search and
 * scroll-to-top handlers in that order; every other id, such as 4, reaches onBackClick.
 */
package com.lanlania.app.feature.news;

import android.view.View;

public final class NewsFragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final NewsFragment fragment;

    public NewsFragmentClickListener(NewsFragment newsFragment, int i) {
        this.actionId = i;
        this.fragment = newsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NewsFragment.onBrandFilterClick(this.fragment, view);
                return;
            case 1:
                NewsFragment.onSearchClick(this.fragment, view);
                return;
            case 2:
                NewsFragment.onClearSearchClick(this.fragment, view);
                return;
            case 3:
                NewsFragment.onScrollTopClick(this.fragment, view);
                return;
            default:
                NewsFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
