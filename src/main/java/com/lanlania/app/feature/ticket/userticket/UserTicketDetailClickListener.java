/*
 * Click listener that calls instance methods on the bound UserTicketDetailFragment, chosen by an
 * actionId fixed at construction, and passes them the tapped view.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.view.View;

public final class UserTicketDetailClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Its methods are called directly on this reference, so it must be non-null when a click
     * arrives or onClick throws NullPointerException.
     */
    public final UserTicketDetailFragment fragment;

    public UserTicketDetailClickListener(UserTicketDetailFragment userTicketDetailFragment, int i) {
        this.actionId = i;
        this.fragment = userTicketDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes back. Every other id reaches onUseTicketClick, so only id 0 avoids it.
        switch (this.actionId) {
            case 0:
                this.fragment.onBackClick(view);
                return;
            default:
                this.fragment.onUseTicketClick(view);
                return;
        }
    }
}
