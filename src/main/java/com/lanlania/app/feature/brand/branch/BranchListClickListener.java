/*
 * Holds a branch list adapter, one of its view holders and a fixed mode, and on click hands both
 * with the view to a static item or pin handler.
 */
package com.lanlania.app.feature.brand.branch;

import android.view.View;

// Dispatches clicks on a branch list item to the adapter, chosen by mode
public final class BranchListClickListener implements View.OnClickListener {
    public final BranchListAdapter adapter;
    public final BranchViewHolder holder;
    public final int mode;

    public BranchListClickListener(BranchListAdapter adapter, BranchViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0 means pin.
        if (mode == 0) BranchListAdapter.handleItemClick(adapter, holder, v);
        else BranchListAdapter.handlePinClick(adapter, holder, v);
    }
}
