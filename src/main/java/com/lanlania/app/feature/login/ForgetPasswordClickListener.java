/*
 * Forwards a click on one of the forget password screen's buttons to a static
 * ForgetPasswordFragment handler. The index fixed at construction chooses the handler.
 */
package com.lanlania.app.feature.login;

import android.view.View;

/**
 * Routes a click to the {@link ForgetPasswordFragment} handler chosen by {@code index}.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 map to the first, second and third handlers, and every other value maps to the
     * fourth.
     */
    private final int index;
    private final ForgetPasswordFragment target;

    public ForgetPasswordClickListener(ForgetPasswordFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns straight after its handler, so exactly one handler runs per click.
        switch (this.index) {
            case 0: {
                ForgetPasswordFragment.onFirstButtonClick((ForgetPasswordFragment) this.target, v);
                return;
            }
            case 1: {
                ForgetPasswordFragment.onSecondButtonClick((ForgetPasswordFragment) this.target, v);
                return;
            }
            case 2: {
                ForgetPasswordFragment.onThirdButtonClick((ForgetPasswordFragment) this.target, v);
                return;
            }
            // Catches index 3 as well as any out-of-range value.
            default: {
                ForgetPasswordFragment.onFourthButtonClick((ForgetPasswordFragment) this.target, v);
                return;
            }
        }
    }
}
