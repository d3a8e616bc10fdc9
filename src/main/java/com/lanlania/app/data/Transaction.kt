/*
 * Immutable transaction record. Its public constructor takes amount first and forwards to the
 * private primary constructor.
 */
package com.lanlania.app.data

data class Transaction private constructor(
    val id: String,
    val name: String,
    val content: String,
    val date: String,
    val amount: Int
) {
    constructor(
        amount: Int,
        id: String,
        name: String,
        content: String,
        date: String
    ) : this(id, name, content, date, amount)
}
