/*
 * Forwards a click on one of the login screen's controls to a static LoginFragment handler. The
 * index fixed at construction chooses among five handlers.
 */
package com.lanlania.app.feature.login;

import android.view.View;

/**
 * Routes a click to the {@link LoginFragment} handler chosen by {@code index}.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 through 3 select the first through fourth handlers. Any other value, including 4 and
     * negative numbers, selects the fifth.
     */
    private final int index;
    private final LoginFragment target;

    public LoginClickListener(LoginFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A new control needs its own case here before default; otherwise its index falls into
        // default and runs the fifth handler.
        switch (this.index) {
            case 0: {
                LoginFragment.onFirstButtonClick((LoginFragment) this.target, v);
                break;
            }
            case 1: {
                LoginFragment.onSecondButtonClick((LoginFragment) this.target, v);
                break;
            }
            case 2: {
                LoginFragment.onThirdButtonClick((LoginFragment) this.target, v);
                break;
            }
            case 3: {
                LoginFragment.onFourthButtonClick((LoginFragment) this.target, v);
                break;
            }
            default: {
                LoginFragment.onFifthButtonClick((LoginFragment) this.target, v);
                break;
            }
        }
    }
}
