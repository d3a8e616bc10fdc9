/*
 * Forwards a click inside a popup to HomeFragment, passing the stored popup along with the clicked
 * view. Index 0 picks the primary handler, and any other value picks the secondary one.
 */
package com.lanlania.app.feature.home;

import android.view.View;

import ui.Popup;

/**
 * Routes a popup click to the {@link HomeFragment} handler chosen by {@code index}.
 */
public final class HomeTicketClickListener implements View.OnClickListener {
    private final int index;
    private final HomeFragment target;
    /**
     * The same popup reference goes to either handler.
     */
    private final Popup extra;

    public HomeTicketClickListener(HomeFragment fragment, Popup extra, int index) {
        this.index = index;
        this.target = fragment;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                Popup extra = this.extra;
                HomeFragment.onPopupPrimaryClick((HomeFragment) this.target, extra, v);
                break;
            }
            default: {
                Popup extra = this.extra;
                HomeFragment.onPopupSecondaryClick((HomeFragment) this.target, extra, v);
                break;
            }
        }
    }
}
