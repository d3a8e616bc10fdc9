package com.lanlania.app.feature.member.rewardcard;

import android.view.View;

/**
 * Routes a page-control click to a RewardCardPointFragment handler chosen by action.
 */
public final class RewardCardPointClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final RewardCardPointFragment fragment;

    public RewardCardPointClickListener(RewardCardPointFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 goes to the previous page; every other value goes to the next one.
        switch (action) {
            case 0:
                this.fragment.onPreviousPageClick(view);
                return;
            default:
                this.fragment.onNextPageClick(view);
                return;
        }
    }
}
