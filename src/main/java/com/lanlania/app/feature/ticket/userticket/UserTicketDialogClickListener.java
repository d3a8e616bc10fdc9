/*
 * Dialog button listener holding only an actionId: 0 sends the dialog and button index to
 * UserTicketFragmentOnViewCreatedOfflineObserver.onDialogClick, and any other id sends them to
 * UserTicketFragmentOnViewCreatedOnSendAsGiftCallback.onDialogClick. No fragment is held, so each
 * handler gets only the dialog and the index.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.content.DialogInterface;

public final class UserTicketDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public UserTicketDialogClickListener(int i) {
        this.actionId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                UserTicketFragmentOnViewCreatedOfflineObserver.onDialogClick(dialogInterface, i);
                return;
            default:
                UserTicketFragmentOnViewCreatedOnSendAsGiftCallback.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
