/*
 * Click listener that sends a tap on the bound PasswordDialog to one of its static handlers by a
 * fixed actionId: 0 goes to onConfirmClick, 1 to onCloseClick, and any other id to
 * onForgetPasswordClick, each given the dialog and the view.
 */
package com.lanlania.app.feature.password;

import android.view.View;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final PasswordDialog dialog;

    public PasswordDialogClickListener(PasswordDialog passwordDialog, int i) {
        this.actionId = i;
        this.dialog = passwordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PasswordDialog.onConfirmClick(this.dialog, view);
                return;
            case 1:
                PasswordDialog.onCloseClick(this.dialog, view);
                return;
            default:
                PasswordDialog.onForgetPasswordClick(this.dialog, view);
                return;
        }
    }
}
