/*
 * Forwards a view click to the static back or send handler of ChangePasswordFragment, picking one
 * by the action code given at construction.
 */
package com.lanlania.app.feature.member.changepassword;

import android.view.View;

public final class ChangePasswordClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the back handler; any other code, whether 1 or a negative value, triggers
        // send.
        switch (action) {
            case 0:
                ChangePasswordFragment.onBackClick(this.fragment, view);
                return;
            default:
                ChangePasswordFragment.onSendClick(this.fragment, view);
                return;
        }
    }
}
