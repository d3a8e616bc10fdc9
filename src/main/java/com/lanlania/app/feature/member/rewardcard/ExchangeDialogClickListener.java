/*
 * Confirms an exchange or redeem from a dialog button by calling one of three static handlers,
 * each with a fragment and a Parcelable payload captured at construction. The caller must pair the
 * action code with matching types, because onClick casts both fields to what the chosen handler
 * needs.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.content.DialogInterface;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.lanlania.app.data.ExchangeItem;
import com.lanlania.app.data.Ticket;
import com.lanlania.app.feature.ticket.TicketDetailFragment;

public final class ExchangeDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which confirm handler this listener calls.
    public final int action;
    public final Fragment fragment;
    public final Parcelable data;

    public ExchangeDialogClickListener(Fragment fragment, Parcelable data, int action) {
        this.action = action;
        this.fragment = fragment;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 0 expects an ExchangeDialog with an ExchangeItem, 1 an ExchangeItemFragment with an
        // ExchangeItem, and any other code a TicketDetailFragment with a Ticket. A mismatch throws
        // ClassCastException only when the button is pressed.
        switch (action) {
            case 0:
                ExchangeDialog$onCreateView$2.onExchangeConfirm((ExchangeDialog) this.fragment, (ExchangeItem) this.data, dialogInterface, which);
                return;
            case 1:
                {
                    ExchangeItem item = (ExchangeItem) this.data;
                    ExchangeItemFragment.onExchangeConfirmed((ExchangeItemFragment) this.fragment, item, dialogInterface, which);
                    return;
                }
            default:
                {
                    Ticket ticket = (Ticket) this.data;
                    TicketDetailFragment.onRedeemConfirmed((TicketDetailFragment) this.fragment, ticket, dialogInterface, which);
                    return;
                }
        }
    }
}
