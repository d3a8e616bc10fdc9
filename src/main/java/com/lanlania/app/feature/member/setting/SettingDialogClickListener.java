/*
 * Dialog button listener whose fixed actionId picks the action: id 0 forwards the dialog and
 * pressed button index to SettingFragment.onDeleteAccountConfirm, and any other id just dismisses
 * the dialog.
 */
package com.lanlania.app.feature.member.setting;

import android.content.DialogInterface;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public SettingDialogClickListener(int i) {
        this.actionId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                SettingFragment.onDeleteAccountConfirm(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
