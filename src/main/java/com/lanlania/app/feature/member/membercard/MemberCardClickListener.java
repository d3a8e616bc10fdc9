/*
 * Sends member-card view clicks to one of four MemberCardFragment handlers, picked by the action
 * code stored at construction.
 */
package com.lanlania.app.feature.member.membercard;

import android.view.View;

public final class MemberCardClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final MemberCardFragment fragment;

    public MemberCardClickListener(MemberCardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 closes, 1 and 2 reach the point and coupon handlers, and any other value, negatives
        // included, reaches the e-ticket handler.
        switch (action) {
            case 0:
                MemberCardFragment.onCloseClicked(this.fragment, view);
                return;
            case 1:
                MemberCardFragment.onPointClicked(this.fragment, view);
                return;
            case 2:
                MemberCardFragment.onCouponClicked(this.fragment, view);
                return;
            default:
                MemberCardFragment.onETicketClicked(this.fragment, view);
                return;
        }
    }
}
