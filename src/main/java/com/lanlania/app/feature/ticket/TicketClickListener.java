/*
 * Click listener bound to a TicketFragment: actionId 0 forwards the tap to
 * TicketFragment.onBackClick and every other id goes to onMyTicketClick, each given the fragment
 * and the tapped view.
 */
package com.lanlania.app.feature.ticket;

import android.view.View;

public final class TicketClickListener implements View.OnClickListener {
    public final int actionId;
    public final TicketFragment fragment;

    public TicketClickListener(TicketFragment ticketFragment, int i) {
        this.actionId = i;
        this.fragment = ticketFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TicketFragment.onBackClick(this.fragment, view);
                return;
            default:
                TicketFragment.onMyTicketClick(this.fragment, view);
                return;
        }
    }
}
