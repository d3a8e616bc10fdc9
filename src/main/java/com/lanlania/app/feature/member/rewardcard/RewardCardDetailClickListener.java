/*
 * Maps a click on the reward-card detail screen to an instance method of the held fragment, chosen
 * by the action code. The clicked view is not passed on.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.view.View;

public final class RewardCardDetailClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final RewardCardDetailFragment fragment;

    public RewardCardDetailClickListener(RewardCardDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 goes back; every other code opens the exchange history.
        switch (action) {
            case 0:
                this.fragment.onBackClick();
                return;
            default:
                this.fragment.onExchangeHistoryClick();
                return;
        }
    }
}
