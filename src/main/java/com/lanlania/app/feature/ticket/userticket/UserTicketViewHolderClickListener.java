/*
 * Click listener that pairs a UserTicketAdapter with a UserTicketViewHolder and forwards both,
 * with the tapped view, to a static adapter handler: actionId 0 reaches onItemClick and any other
 * id reaches onGiftClick. Both references are fixed at construction and passed on unchanged at
 * each click.
 */
package com.lanlania.app.feature.ticket.userticket;

import android.view.View;

public final class UserTicketViewHolderClickListener implements View.OnClickListener {
    public final int actionId;
    public final UserTicketAdapter adapter;
    public final UserTicketViewHolder holder;

    public UserTicketViewHolderClickListener(UserTicketAdapter userTicketAdapter, UserTicketViewHolder userTicketViewHolder, int i) {
        this.actionId = i;
        this.adapter = userTicketAdapter;
        this.holder = userTicketViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                UserTicketAdapter.onItemClick(this.adapter, this.holder, view);
                return;
            default:
                UserTicketAdapter.onGiftClick(this.adapter, this.holder, view);
                return;
        }
    }
}
