package app.util

import android.widget.EditText

/**
 * The text typed into an input, without leading or trailing blanks ("" when empty).
 */
fun EditText.text(): String = text.toString().trim()
