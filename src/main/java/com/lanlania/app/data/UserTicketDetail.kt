/*
 * Pairs a user ticket with its transferor's phone and name.
 */
package com.lanlania.app.data

data class UserTicketDetail(
        val userTicket: UserTicket,
        val transferorPhone: String?,
        val transferorName: String?
) {

}
