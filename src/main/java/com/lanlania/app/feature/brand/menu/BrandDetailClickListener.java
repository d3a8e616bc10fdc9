/*
 * Forwards a click on a brand detail view to one of two static ComboMenuActions handlers. The
 * detail, the menu fragment and the clicked view are passed along, and the index fixed at
 * construction picks the handler.
 */
package com.lanlania.app.feature.brand.menu;

import android.view.View;

import com.lanlania.app.data.BrandDetail;

/**
 * Routes brand detail clicks to the {@link ComboMenuActions} handler chosen by {@code index}.
 */
public final class BrandDetailClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 runs the online reservation handler, and any other value runs the
     * online order handler.
     */
    private final int index;
    /**
     * Passed unchanged to whichever handler runs, together with the fragment and the clicked view.
     */
    private final BrandDetail detail;
    private final ComboMenuFragment target;

    public BrandDetailClickListener(BrandDetail detail, ComboMenuFragment menuFragment, int index) {
        this.index = index;
        this.detail = detail;
        this.target = menuFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                ComboMenuActions.onOnlineReservationClick(this.detail, this.target, v);
                break;
            }
            default: {
                ComboMenuActions.onOnlineOrderClick(this.detail, this.target, v);
                break;
            }
        }
    }
}
