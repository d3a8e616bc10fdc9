/*
 * Click listener that dispatches a tap by a fixed actionId to a static RegisterFragment handler,
 * given the bound fragment and the view. Ids 0 to 3 reach the back, agreement, next and password
 * visibility handlers in that order; every other id, such as 4, reaches the confirm-password
 * visibility handler.
 */
package com.lanlania.app.feature.register;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int actionId;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int i) {
        this.actionId = i;
        this.fragment = registerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RegisterFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                RegisterFragment.onAgreementClick(this.fragment, view);
                return;
            case 2:
                RegisterFragment.onNextClick(this.fragment, view);
                return;
            case 3:
                RegisterFragment.onPasswordVisibilityClick(this.fragment, view);
                return;
            default:
                RegisterFragment.onConfirmPasswordVisibilityClick(this.fragment, view);
                return;
        }
    }
}
