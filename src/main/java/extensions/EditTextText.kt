package extensions

import android.widget.EditText

/**
 * The text of an input as the forms read it: trimmed, and "" when there is none.
 */
fun EditText.text(): String = text?.toString()?.trim().orEmpty()
