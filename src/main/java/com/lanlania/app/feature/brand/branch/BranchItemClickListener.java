/*
 * Holds two untyped values and a fixed mode, and on click casts them to the types that mode
 * requires before calling a navigation, reservation or city-item handler.
 */
package com.lanlania.app.feature.brand.branch;

import android.view.View;

import com.lanlania.app.feature.news.BrandViewHolder;

// Dispatches clicks with the held values; their types depend on mode
public final class BranchItemClickListener implements View.OnClickListener {
    public final Object data;
    public final Object fragment;
    public final int mode;

    /**
     * Fixes mode to 1, so clicks reach the reservation handler with this fragment and string.
     */
    public BranchItemClickListener(BranchDetailFragment fragment, String data) {
        mode = 1;
        this.fragment = fragment;
        this.data = data;
    }

    public BranchItemClickListener(int mode, Object data, Object fragment) {
        this.mode = mode;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0)
            BranchDetailFragment$onViewCreated$9.onNavigationClick((BranchDetailFragment) fragment, (String) data, view);
        else if (mode == 1)
            BranchDetailFragment$onViewCreated$9$3.onReservationClick((BranchDetailFragment) fragment, (String) data, view);
        else {
            // Outside modes 0 and 1 the roles swap: fragment must hold a BrandViewHolder and data
            // a BranchCityAdapter.
            BrandViewHolder holder = (BrandViewHolder) fragment;
            BranchCityDialog.BranchCityAdapter.onItemClick((BranchCityDialog.BranchCityAdapter) data, holder, view);
        }
    }
}
