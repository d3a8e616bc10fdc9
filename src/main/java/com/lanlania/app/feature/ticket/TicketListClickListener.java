/*
 * Click listener that routes a tap on the bound TicketListFragment by a fixed actionId: 0 goes to
 * onBackClick, 1 to onFilterClick, and any other id to onMyTicketClick, each static handler given
 * the fragment and the tapped view.
 */
package com.lanlania.app.feature.ticket;

import android.view.View;

public final class TicketListClickListener implements View.OnClickListener {
    public final int actionId;
    public final TicketListFragment fragment;

    public TicketListClickListener(TicketListFragment ticketListFragment, int i) {
        this.actionId = i;
        this.fragment = ticketListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TicketListFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                TicketListFragment.onFilterClick(this.fragment, view);
                return;
            default:
                TicketListFragment.onMyTicketClick(this.fragment, view);
                return;
        }
    }
}
