/*
 * Immutable value holding an id, image URL, title, action, order and enabled flag.
 */
package com.lanlania.app.data

data class FastFunc(
        val id: String,
        val imageUrl: String,
        val title: String,
        val action: String,
        val order: Int,
        val isEnable: Boolean
)
