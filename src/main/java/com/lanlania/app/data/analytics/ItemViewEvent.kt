/*
 * Holds item-exposure events, each fixing its id in the superclass call.
 */
package com.lanlania.app.data.analytics

/**
 * 項目曝光事件
 */
sealed class ItemViewEvent(val id: String) {
    /**
     * Its id "NewsID" matches ClickEvent.News, so only the event type separates a view from a
     * click.
     */
    class NewsID(val newsID: String, val newsName: String, val carousel: Double) : ItemViewEvent("NewsID")
    class BrandContent(val brandID: String, val brandName: String, val itemName: String?) : ItemViewEvent("BrandContent") {
        companion object
    }

    class CoverBanner(val bannerID: String, val bannerName: String, val carousel: Double) : ItemViewEvent("CoverBanner")
    class TicketTopic(val topicID: String, val topicName: String) : ItemViewEvent("TicketTopic")
}
