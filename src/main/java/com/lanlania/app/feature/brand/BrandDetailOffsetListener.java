/*
 * Implements d_2 through its method a, which receives an AppBarLayout and a vertical offset, and
 * forwards both with the held fragment to a static handler picked by mode.
 */
package com.lanlania.app.feature.brand;

import G1.d_2;

import com.google.android.material.appbar.AppBarLayout;
import com.lanlania.app.feature.news.NewsDetailFragment;
import com.lanlania.app.util.BaseFragment;

// Forwards AppBar offset changes to the fragment handler chosen by mode
public final class BrandDetailOffsetListener implements d_2 {
    public final BaseFragment fragment;
    public final int mode;

    public BrandDetailOffsetListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void a(AppBarLayout appBarLayout, int verticalOffset) {
        // The cast must fit the mode: 0 and 1 need a BrandDetailFragment and any other value a
        // NewsDetailFragment, or a ClassCastException is thrown.
        if(mode == 0) BrandDetailFragment.onAppBarOffsetTitle((BrandDetailFragment)fragment, appBarLayout, verticalOffset);
        else if(mode == 1) BrandDetailFragment.onAppBarOffsetChanged((BrandDetailFragment)fragment, appBarLayout, verticalOffset);
        else NewsDetailFragment.onAppBarOffsetChanged((NewsDetailFragment)fragment, appBarLayout, verticalOffset);
    }
}
