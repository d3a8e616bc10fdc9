package com.lanlania.app.data

/**
 * A popup announcement on the home screen; content is HTML.
 */
data class Announce(
        val id: String,
        val title: String,
        val content: String
)
