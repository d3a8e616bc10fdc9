/*
 * Groups questions under a titled category. isExpand is mutable, starts false and counts in
 * equals.
 */
package com.lanlania.app.data

data class QuestionCategory(
    val id: String,
    val title: String,
    val questionList: List<Question>,
    var isExpand: Boolean = false
)
