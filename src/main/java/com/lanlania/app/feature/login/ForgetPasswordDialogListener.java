/*
 * Passes dialog button clicks to ForgetPasswordDialogActions together with the fragment this
 * listener was built for.
 */
package com.lanlania.app.feature.login;

import android.content.DialogInterface;

public final class ForgetPasswordDialogListener implements DialogInterface.OnClickListener {
    private final ForgetPasswordFragment target;

    public ForgetPasswordDialogListener(ForgetPasswordFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the which value pass through unchanged, so the handler decides what each
        // button means.
        ForgetPasswordDialogActions.onDialogClick((ForgetPasswordFragment) this.target, dialog, which);
    }
}
