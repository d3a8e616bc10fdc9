package app.cache

/**
 * Hands a news item's HTML content to the screen that opens next, so that the large text stays out
 * of the intent extras.
 */
object PendingFilterHolder {
    @JvmField
    var pendingContent: String = ""
}
