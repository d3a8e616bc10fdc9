/*
 * Callback that receives a mobile number and its country code as strings.
 */
package com.lanlania.app.feature.ticket.userticket;

public interface TicketGiftConfirmListener {
    void confirm(String mobile, String mobileCountryCode);
}
