/*
 * Routes clicks on the member-info screen to four MemberInfoFragment handlers by the action code
 * fixed at construction, passing along the fragment and the clicked view.
 */
package com.lanlania.app.feature.member.memberinfo;

import android.view.View;

public final class MemberInfoClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final MemberInfoFragment fragment;

    public MemberInfoClickListener(MemberInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is back, 1 is mobile change and 2 is save; every other code, negatives included, lands
        // on the password-change handler.
        switch (action) {
            case 0:
                MemberInfoFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                MemberInfoFragment.onMobileChangeClick(this.fragment, view);
                return;
            case 2:
                MemberInfoFragment.onSaveClick(this.fragment, view);
                return;
            default:
                MemberInfoFragment.onPasswordChangeClick(this.fragment, view);
                return;
        }
    }
}
