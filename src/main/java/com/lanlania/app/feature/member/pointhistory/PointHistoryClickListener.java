/*
 * Forwards a click on the point-history screen to the back or exchange handler of
 * PointHistoryFragment, according to the action code given at construction.
 */
package com.lanlania.app.feature.member.pointhistory;

import android.view.View;

public final class PointHistoryClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final PointHistoryFragment fragment;

    public PointHistoryClickListener(PointHistoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 goes back; any other value, whether 1 or negative, runs the exchange handler.
        switch (action) {
            case 0:
                PointHistoryFragment.onBackClick(this.fragment, view);
                return;
            default:
                PointHistoryFragment.onExchangeClick(this.fragment, view);
                return;
        }
    }
}
