/*
 * Mutable card summary whose defaults give an empty card with tier code 1.
 */
package com.lanlania.app.data

data class MemberCard(
        var memberNumber: String = "",
        var name: String = "",
        var memberTier: MemberTier = MemberTier(1, "", null, null, null, null),
        var bonus: Int = 0,
        var coupon: Int = 0,
        var eTicket: Int = 0)
