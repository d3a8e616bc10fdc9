/*
 * Models each tracked tap as a subclass of a sealed ClickEvent: the subclass fixes the id and its
 * fields carry the tapped item's names, IDs or carousel value. Because the class is sealed, a
 * `when` over ClickEvent can cover every subclass without an else branch, and adding a subclass
 * makes such `when` expressions incomplete.
 */
package com.lanlania.app.data.analytics

/**
 * 點擊事件
 * 提供事件 ID、名稱參數
 */
sealed class ClickEvent(val id: String) {
    /**
     * The id comes from the superclass argument, not from the class name: Welcome sends "Welcome",
     * but TabBar sends "TabBarID" and HomeIndexNavigation sends "HomePage".
     */
    class Welcome(val itemName: String?) : ClickEvent("Welcome") {
        /**
         * An empty companion lets extensions declared on Welcome.Companion be called on the type
         * name; the same holds for the other empty companions here.
         */
        companion object
    }

    class TabBar(val itemName: String?) : ClickEvent("TabBarID") {
        companion object
    }

    class SSO(val name: String?) : ClickEvent("SSOID") {
        companion object
    }

    class News(val newsID: String, val newsName: String, val carousel: Double) : ClickEvent("NewsID")
    class BrandContent(val brandID: String, val brandName: String, val itemName: String?) : ClickEvent("BrandContent") {
        companion object
    }

    class BrandCardIndex(val brandCardID: String, val brandCardName: String) : ClickEvent("BrandCardIndex")

    class BrandCardDetail(val brandCardID: String, val brandCardName: String, val itemName: String?) : ClickEvent("BrandCardDetail") {
        companion object
    }

    class BrandStoreIndex(val brandStoreID: String, val brandStoreName: String, val brandName: String, val itemName: String?) : ClickEvent("BrandStoreIndex") {
        companion object
    }

    class CoverBanner(val bannerID: String, val bannerName: String, val carousel: Double) : ClickEvent("CoverBanner")
    class BrandIndex(val brandID: String, val brandName: String) : ClickEvent("BrandIndex")
    class BrandStore(val brandStoreID: String, val brandStoreName: String, val brandName: String) : ClickEvent("BrandStore")

    // Help Center - 幫助中心
    class HelpCentreIndex(val itemName: String) : ClickEvent("HelpCentreIndex")

    // Home Index - 首頁導航
    class HomeIndexNavigation(val itemName: String?) : ClickEvent("HomePage") {
        companion object
    }

    // Home Member - 首頁會員操作
    class HomeMember(val itemName: String?) : ClickEvent("Member") {
        companion object
    }

    // MyTickets List - 我的票券列表
    class MyTicketsList : ClickEvent("MyTicketsList") {
        /**
         * This event takes no arguments, so its itemName is always "Gift".
         */
        val itemName: String = "Gift"

        companion object
    }

    // Tickets List - 票券列表
    class TicketsList(val itemName: String?) : ClickEvent("TicketsList") {
        companion object
    }

    // Ticket Topic - 票券主題內容
    class TicketTopic(val topicID: String, val topicName: String) : ClickEvent("TicketTopic")
    /**
     * This class shares the id "TicketsList" with TicketsList, so the id alone does not tell them
     * apart; only their fields differ (ticketsID and ticketsName versus itemName).
     */
    class TicketsList2(val ticketsID: String, val ticketsName: String) : ClickEvent("TicketsList")

    // Member Index Upper - 我的資訊功能按鈕
    class MemberIndexUpper(val itemName: String?) : ClickEvent("MemberIndexUpper") {
        companion object
    }

    // Member Function - 我的頁面功能選單
    class MemberFunction(val itemName: String?) : ClickEvent("MemberFunction") {
        companion object
    }

    // My Tickets - 我的票券
    class MyTickets(val itemName: String?) : ClickEvent("MyTickets") {
        companion object
    }
}
