/*
 * Click listener shared by two fragment classes: ids 0 and 1 treat the bound fragment as a
 * TicketGiftDialog and call its close or confirm handler, while any other id treats it as a
 * UserTicketCodeFragment and calls onBackClick.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class TicketGiftClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Cast on each click, so its class must match the id or the click throws ClassCastException.
     */
    public final Fragment fragment;

    public TicketGiftClickListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TicketGiftDialog.onCloseClick((TicketGiftDialog) this.fragment, view);
                return;
            case 1:
                TicketGiftDialog.onConfirmClick((TicketGiftDialog) this.fragment, view);
                return;
            default:
                UserTicketCodeFragment.onBackClick((UserTicketCodeFragment) this.fragment, view);
                return;
        }
    }
}
