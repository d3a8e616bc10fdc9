/*
 * Holds list-exposure events; each subclass fixes its id and carries the brand's ID and name.
 */
package com.lanlania.app.data.analytics

/**
 * 列表曝光事件
 */
sealed class ItemListViewEvent(val id: String) {
    class BrandCoupon(val brandID: String, val brandName: String) : ItemListViewEvent("BrandCoupon")
    class BrandNews(val brandID: String, val brandName: String) : ItemListViewEvent("BrandNews")
    class BrandMenu(val brandID: String, val brandName: String) : ItemListViewEvent("BrandMenu")
}
