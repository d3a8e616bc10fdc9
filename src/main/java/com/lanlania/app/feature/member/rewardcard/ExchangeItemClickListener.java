/*
 * Forwards clicks on the exchange-item screen to the back or exchange handler of
 * ExchangeItemFragment, chosen by the action code given at construction.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.view.View;

public final class ExchangeItemClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final ExchangeItemFragment fragment;

    public ExchangeItemClickListener(ExchangeItemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is back; any other value, negatives included, starts the exchange handler.
        switch (action) {
            case 0:
                ExchangeItemFragment.onBackClicked(this.fragment, view);
                return;
            default:
                ExchangeItemFragment.onExchangeClicked(this.fragment, view);
                return;
        }
    }
}
