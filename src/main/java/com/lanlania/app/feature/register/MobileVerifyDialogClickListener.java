/*
 * Dialog button listener that passes the bound fragment, an extra object, the dialog and the
 * pressed button index to a static handler in MobileVerifyFragmentOnViewCreatedObserver chosen by
 * actionId: 0 reaches onInviteCodeConfirm and any other id reaches onInviteCodeSkip.
 */
package com.lanlania.app.feature.register;

import android.content.Context;
import android.content.DialogInterface;

import com.lanlania.app.databinding.DialogInviteCodeBinding;

public final class MobileVerifyDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final MobileVerifyFragment fragment;
    /**
     * Cast on each click: it must be a DialogInviteCodeBinding for id 0 and a Context for any
     * other id, or onClick throws ClassCastException.
     */
    public final Object extra;

    public MobileVerifyDialogClickListener(MobileVerifyFragment mobileVerifyFragment, Object obj, int i) {
        this.actionId = i;
        this.fragment = mobileVerifyFragment;
        this.extra = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                MobileVerifyFragmentOnViewCreatedObserver.onInviteCodeConfirm(this.fragment, (DialogInviteCodeBinding) this.extra, dialogInterface, i);
                return;
            default:
                MobileVerifyFragmentOnViewCreatedObserver.onInviteCodeSkip(this.fragment, (Context) this.extra, dialogInterface, i);
                return;
        }
    }
}
