/*
 * Routes a click to one of three static handlers of ChangeMobileVerifyFragment, chosen by the
 * action code fixed at construction, and passes the fragment and clicked view through unchanged.
 */
package com.lanlania.app.feature.member.changemobileverify;

import android.view.View;

public final class ChangeMobileVerifyClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final ChangeMobileVerifyFragment fragment;

    public ChangeMobileVerifyClickListener(ChangeMobileVerifyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to back and 1 to next; every other value, negative ones included, falls through
        // to the resend handler.
        switch (action) {
            case 0:
                ChangeMobileVerifyFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                ChangeMobileVerifyFragment.onNextClick(this.fragment, view);
                return;
            default:
                ChangeMobileVerifyFragment.onResendClick(this.fragment, view);
                return;
        }
    }
}
