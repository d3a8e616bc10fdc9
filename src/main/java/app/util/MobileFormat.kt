package app.util

/**
 * The mobile number as the server takes it: a 10-digit number with a leading 0 (0912345678)
 * loses the 0; any other number stays as it is.
 */
fun String.formatMobile(): String = if (length == 10 && startsWith("0")) substring(1) else this
