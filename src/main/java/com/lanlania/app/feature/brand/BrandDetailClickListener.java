/*
 * Holds a BrandDetailFragment and a fixed mode, and on each click passes the fragment and the
 * clicked view to its static back or home handler.
 */
package com.lanlania.app.feature.brand;

import android.view.View;

// Dispatches clicks to one of BrandDetailFragment's handlers, chosen by mode
public final class BrandDetailClickListener implements View.OnClickListener {
    public final BrandDetailFragment fragment;
    public final int mode;

    public BrandDetailClickListener(BrandDetailFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Only mode 0 means back; any other value goes home.
        if(mode == 0) BrandDetailFragment.onBackClick(fragment, view);
        else BrandDetailFragment.onHomeClick(fragment, view);
    }
}
