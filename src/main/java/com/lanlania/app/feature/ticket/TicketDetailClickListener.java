/*
 * Click listener for a TicketDetailFragment whose fixed actionId chooses the static handler: 0
 * calls onBackClick and every other id calls onExchangeClick, passing the bound fragment and the
 * tapped view.
 */
package com.lanlania.app.feature.ticket;

import android.view.View;

public final class TicketDetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final TicketDetailFragment fragment;

    public TicketDetailClickListener(TicketDetailFragment ticketDetailFragment, int i) {
        this.actionId = i;
        this.fragment = ticketDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TicketDetailFragment.onBackClick(this.fragment, view);
                return;
            default:
                TicketDetailFragment.onExchangeClick(this.fragment, view);
                return;
        }
    }
}
