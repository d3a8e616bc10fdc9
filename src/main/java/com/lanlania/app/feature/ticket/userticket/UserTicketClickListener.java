/*
 * Click listener that routes a tap by its fixed actionId to a static UserTicketFragment handler,
 * with the bound fragment and the view: 0 goes to onBackClick, 1 to onCodeClick, 2 to
 * onFilterClick, and every other id, such as 3, to onRefreshClick.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.view.View;

public final class UserTicketClickListener implements View.OnClickListener {
    public final int actionId;
    public final UserTicketFragment fragment;

    public UserTicketClickListener(UserTicketFragment userTicketFragment, int i) {
        this.actionId = i;
        this.fragment = userTicketFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                UserTicketFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                UserTicketFragment.onCodeClick(this.fragment, view);
                return;
            case 2:
                UserTicketFragment.onFilterClick(this.fragment, view);
                return;
            default:
                UserTicketFragment.onRefreshClick(this.fragment, view);
                return;
        }
    }
}
