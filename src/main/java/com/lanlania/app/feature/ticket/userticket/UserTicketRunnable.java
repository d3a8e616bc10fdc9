/*
 * Runnable bound to a UserTicketFragment that, when run, passes the fragment to one static run
 * method chosen by actionId: 0 goes to the tickets observer, 1 to loading, 2 to error, and any
 * other id to empty. It holds no other state, so running it again repeats the same call.
 */
package com.lanlania.app.feature.ticket.userticket;

public final class UserTicketRunnable implements Runnable {
    public final int actionId;
    public final UserTicketFragment fragment;

    public UserTicketRunnable(UserTicketFragment userTicketFragment, int i) {
        this.actionId = i;
        this.fragment = userTicketFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                UserTicketFragmentOnViewCreatedTicketsObserver.run(this.fragment);
                return;
            case 1:
                UserTicketFragmentOnViewCreatedLoadingObserver.run(this.fragment);
                return;
            case 2:
                UserTicketFragmentOnViewCreatedErrorObserver.run(this.fragment);
                return;
            default:
                UserTicketFragmentOnViewCreatedEmptyObserver.run(this.fragment);
                return;
        }
    }
}
