package com.lanlania.app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared formatter for the server's date-times shown as a day ("yyyy/MM/dd"), e.g. a message's
 * push time. Created on first use with the default locale and time zone of that moment; a
 * SimpleDateFormat is not thread-safe, so format on one thread at a time.
 */
val dtmFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }
