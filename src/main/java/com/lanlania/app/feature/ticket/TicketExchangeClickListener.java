/*
 * Click listener bound to one TicketExchangeSuccessDialog: actionId 0 forwards the tap to
 * onCloseClick and every other id goes to onViewTicketClick, each static handler given the dialog
 * and the view.
 */
package com.lanlania.app.feature.ticket;

import android.view.View;

public final class TicketExchangeClickListener implements View.OnClickListener {
    public final int actionId;
    public final TicketExchangeSuccessDialog dialog;

    public TicketExchangeClickListener(TicketExchangeSuccessDialog ticketExchangeSuccessDialog, int i) {
        this.actionId = i;
        this.dialog = ticketExchangeSuccessDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TicketExchangeSuccessDialog.onCloseClick(this.dialog, view);
                return;
            default:
                TicketExchangeSuccessDialog.onViewTicketClick(this.dialog, view);
                return;
        }
    }
}
