/*
 * Dialog button listener with no bound object; its actionId picks which static handler gets the
 * dialog and button index: 0 goes to TicketDetailFragmentOnViewCreatedObserver, 1 to
 * TicketListFragmentOnViewCreatedObserver, and any other id to
 * TicketDetailFragment.onExchangeConfirm.
 */
package com.lanlania.app.feature.ticket;

import android.content.DialogInterface;

public final class TicketDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public TicketDialogClickListener(int i) {
        this.actionId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                TicketDetailFragmentOnViewCreatedObserver.onDialogClick(dialogInterface, i);
                return;
            case 1:
                TicketListFragmentOnViewCreatedObserver.onDialogClick(dialogInterface, i);
                return;
            default:
                TicketDetailFragment.onExchangeConfirm(dialogInterface, i);
                return;
        }
    }
}
