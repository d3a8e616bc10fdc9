/*
 * Immutable tier description; only code and title are required, the rest may be null.
 */
package com.lanlania.app.data

data class MemberTier(
        /* Tier code*/
        val code: Int,
        val title: String,
        val color: String?,
        val headerImageUrl: String?,
        val backgroundImgUrl: String?,
        val benefitsImgUrl: String?
)
