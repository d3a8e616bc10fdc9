/*
 * Holds one picked image's uri as a string; it is parsed back to a Uri on submit.
 */
package com.lanlania.app.feature.member.faq

data class Image(
    val uri: String
)
