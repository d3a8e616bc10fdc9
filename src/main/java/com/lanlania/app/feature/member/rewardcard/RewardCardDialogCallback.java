package com.lanlania.app.feature.member.rewardcard;

import d2.i_2;

/**
 * Holds no state and passes each tab and position unchanged to configureTab.
 */
public final class RewardCardDialogCallback implements i_2 {
    @Override
    public final void e(d2.f tab, int position) {
        RewardCardDetailFragment$onViewCreated$4.configureTab(tab, position);
    }
}
