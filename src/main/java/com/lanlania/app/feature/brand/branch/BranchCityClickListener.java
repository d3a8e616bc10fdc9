/*
 * Holds a fragment and a fixed mode, and on click routes the fragment and view to
 * BranchCityDialog's back or confirm handler or to BrandLocationFragment's dialog opener.
 */
package com.lanlania.app.feature.brand.branch;

import android.view.View;

import androidx.fragment.app.Fragment;

// Dispatches clicks to BranchCityDialog or BrandLocationFragment handlers, chosen by mode
public final class BranchCityClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int mode;

    public BranchCityClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        // Modes 0 and 1 need a BranchCityDialog; any other value needs a BrandLocationFragment,
        // else the cast fails.
        if (mode == 0) BranchCityDialog.onBackClick((BranchCityDialog) fragment, view);
        else if (mode == 1) BranchCityDialog.onConfirmClick((BranchCityDialog) fragment, view);
        else BrandLocationFragment.showBranchCityDialog((BrandLocationFragment)fragment, view);
    }
}
