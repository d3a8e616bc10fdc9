/*
 * Click listener that forwards a tap, with the bound UserTicketPageFragment, to a static handler
 * picked by actionId: 0 reaches onBackClick, 1 reaches onCodeClick, and every other id reaches
 * onHistoryClick. The id is final, so each button needs its own instance.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.view.View;

public final class UserTicketPageClickListener implements View.OnClickListener {
    public final int actionId;
    public final UserTicketPageFragment fragment;

    public UserTicketPageClickListener(UserTicketPageFragment userTicketPageFragment, int i) {
        this.actionId = i;
        this.fragment = userTicketPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                UserTicketPageFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                UserTicketPageFragment.onCodeClick(this.fragment, view);
                return;
            default:
                UserTicketPageFragment.onHistoryClick(this.fragment, view);
                return;
        }
    }
}
