package com.lanlania.app.data

/**
 * The primary constructor is private, so callers must use the overload that takes urlType first.
 */
data class Gallery private constructor(val id: String,
                   val imageUrl: String,
                   val urlType: Int,
                   val url: String,
                   val clickLabel: String) {
    // Public constructor takes urlType first; the properties keep the order used by toString/equals/hashCode.
    constructor(urlType: Int, id: String, imageUrl: String, url: String, clickLabel: String) :
            this(id, imageUrl, urlType, url, clickLabel)
}
