/*
 * Holds a BranchDetailFragment and a fixed mode, and on click passes the fragment and the view to
 * its static back, home or call handler.
 */
package com.lanlania.app.feature.brand.branch;

import android.view.View;

// Dispatches clicks to one of BranchDetailFragment's handlers, chosen by mode
public final class BranchDetailClickListener implements View.OnClickListener {
    public final BranchDetailFragment fragment;
    public final int mode;

    public BranchDetailClickListener(BranchDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 is back, 1 is home, and any other value is call.
        if (mode == 0) BranchDetailFragment.onBackClick(fragment, view);
        else if (mode == 1) BranchDetailFragment.onHomeClick(fragment, view);
        else BranchDetailFragment.onCallClick(fragment, view);
    }
}
