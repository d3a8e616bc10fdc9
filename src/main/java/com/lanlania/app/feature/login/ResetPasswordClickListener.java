/*
 * Forwards a click to the back or send handler of ResetPasswordFragment: 0 means back, and any
 * other index means send.
 */
package com.lanlania.app.feature.login;

import android.view.View;

/**
 * Routes a click to the back or send handler of {@link ResetPasswordFragment}, chosen by {@code index}.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
    private final int index;
    private final ResetPasswordFragment target;

    public ResetPasswordClickListener(ResetPasswordFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Because default handles send, an unexpected index sends rather than going back.
        switch (this.index) {
            case 0: {
                ResetPasswordFragment.onBackClick((ResetPasswordFragment) this.target, v);
                break;
            }
            default: {
                ResetPasswordFragment.onSendClick((ResetPasswordFragment) this.target, v);
                break;
            }
        }
    }
}
