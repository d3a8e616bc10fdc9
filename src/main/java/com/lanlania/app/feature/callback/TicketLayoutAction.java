package com.lanlania.app.feature.callback;

import com.lanlania.app.data.Ticket;
import com.lanlania.app.data.TicketLayout;

/**
 * Binding and the more button pass the whole layout, while an item click passes a single ticket.
 */
public interface TicketLayoutAction {

    /**
     * Invoked when the given ticket layout is bound to a view.
     */
    void onBindTicketLayout(TicketLayout layout);

    /**
     * Invoked when the given ticket item is clicked.
     */
    void onClick(Ticket ticket);

    /**
     * Invoked when the given ticket layout more button is clicked.
     */
    void onClickMore(TicketLayout layout);
}
