/*
 * Message record whose public constructor starts every instance unselected and without news.
 */
package com.lanlania.app.data

/**
 * isRead and isSelect are mutable and part of equals/hashCode. Toggling either one changes
 * equality and the hash of an instance already stored in a hash-based set or map.
 */
data class Message private constructor(val id: String,
                   val title: String,
                   val content: String,
                   val date: String?,
                   val imageUrl: String,
                   val sourceType: Int,
                   val nmId: String,
                   val mnId: String,
                   var isRead: Boolean,
                   var isSelect: Boolean,
                   val webUrl: String?,
                   private var news: News?,
                   val thumbnailUrl: String?) {
    // isSelect and news start unset; they still take part in toString/equals/hashCode.
    constructor(id: String,
                title: String,
                content: String,
                date: String?,
                imageUrl: String,
                sourceType: Int,
                nmId: String,
                mnId: String,
                isRead: Boolean,
                webUrl: String?,
                thumbnailUrl: String?) : this(id, title, content, date, imageUrl, sourceType, nmId, mnId, isRead,
            false, webUrl, null, thumbnailUrl)
}
