/*
 * Click listener that forwards a tap, with the bound MobileVerifyFragment, to a static handler
 * chosen by actionId: 0 goes to onBackClick, 1 to onInviteCodeClick, and any other id to
 * onSendCodeClick. The id cannot change after construction, so each action needs its own instance.
 */
package com.lanlania.app.feature.register;

import android.view.View;

public final class MobileVerifyClickListener implements View.OnClickListener {
    public final int actionId;
    public final MobileVerifyFragment fragment;

    public MobileVerifyClickListener(MobileVerifyFragment mobileVerifyFragment, int i) {
        this.actionId = i;
        this.fragment = mobileVerifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MobileVerifyFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                MobileVerifyFragment.onInviteCodeClick(this.fragment, view);
                return;
            default:
                MobileVerifyFragment.onSendCodeClick(this.fragment, view);
                return;
        }
    }
}
