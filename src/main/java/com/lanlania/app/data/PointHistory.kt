/*
 * Holds one point history entry. As a data class, its equality, hashing and copy use all ten
 * fields.
 */
package com.lanlania.app.data

data class PointHistory(
    val id: String,
    val title: String?,
    val content: String,
    val date: String,
    val pointAmount: String?,
    val tranType: Int,
    val pointType: Int,
    val tranTypeTitle: String,
    val isShowNewTag: Boolean,
    val redeemItemContent: String?
)
