/*
 * Tab configurer that hands each tab and its position straight to
 * UserTicketFragment.configurePageTab.
 */
package com.lanlania.app.feature.ticket.userticket;

public final class UserTicketCallbackListener implements pager.TabConfigurer {
    @Override
    public final void configure(pager.PagerTab tab, int position) {
        UserTicketFragment.configurePageTab(tab, position);
    }
}
