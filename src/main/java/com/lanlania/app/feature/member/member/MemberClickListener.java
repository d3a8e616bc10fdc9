/*
 * Dispatches clicks on the member screen to MemberFragment handlers, choosing one of eight targets
 * by the action code fixed at construction.
 */
package com.lanlania.app.feature.member.member;

import android.view.View;

public final class MemberClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final MemberFragment fragment;

    public MemberClickListener(MemberFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 6 each map to one handler, and anything else, negative values included,
        // reaches the QR handler. Code 0 goes through MemberFragment$onViewCreated$14 rather than
        // MemberFragment, and codes 1 and 2 call two different point-history methods, so
        // renumbering here changes what each button does.
        switch (action) {
            case 0:
                MemberFragment$onViewCreated$14.onTicketClick(this.fragment, view);
                return;
            case 1:
                MemberFragment.onPointHistoryClick(this.fragment, view);
                return;
            case 2:
                MemberFragment.openPointHistory(this.fragment, view);
                return;
            case 3:
                MemberFragment.onNoticeClick(this.fragment, view);
                return;
            case 4:
                MemberFragment.onShareClick(this.fragment, view);
                return;
            case 5:
                MemberFragment.onMessagesClick(this.fragment, view);
                return;
            case 6:
                MemberFragment.onSettingClick(this.fragment, view);
                return;
            default:
                MemberFragment.onQrClick(this.fragment, view);
                return;
        }
    }
}
