/*
 * Focus listener that forwards the view and its new focus state to an instance method of the bound
 * RegisterFragment, chosen by a fixed actionId: 0 goes to onMobileFocusChanged, 1 to
 * onPasswordFocusChanged, and any other id to onPasswordCheckFocusChanged.
 */
package com.lanlania.app.feature.register;

import android.view.View;

public final class RegisterFocusChangeListener implements View.OnFocusChangeListener {
    public final int actionId;
    public final RegisterFragment fragment;

    public RegisterFocusChangeListener(RegisterFragment registerFragment, int i) {
        this.actionId = i;
        this.fragment = registerFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.actionId) {
            case 0:
                this.fragment.onMobileFocusChanged(view, z);
                return;
            case 1:
                this.fragment.onPasswordFocusChanged(view, z);
                return;
            default:
                this.fragment.onPasswordCheckFocusChanged(view, z);
                return;
        }
    }
}
