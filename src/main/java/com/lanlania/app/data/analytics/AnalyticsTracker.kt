/*
 * Sends analytics events and user properties. The click, list-view and item-view events go through
 * log, which copies the event object's fields into a bundle of strings by reflection. The
 * user-property setters go through setUserProperty, which writes each value to the analytics
 * client and also to preferences. Every call reads IEat.firebaseAnalytics, so IEat.onCreate must
 * have run first.
 */
package com.lanlania.app.data.analytics

import android.os.Bundle
import app.session.PreferenceHelper
import com.lanlania.app.IEat
import java.lang.reflect.Modifier

/**
 * Sends the app's analytics: events named by their id with the event's own fields as parameters,
 * screens by name, and user properties, which are also kept in the "tracking_user_property"
 * preferences that UserPropertyTracker reads back.
 */
object AnalyticsTracker {

    @JvmStatic
    fun click(event: ClickEvent) = log(event.id, event)

    @JvmStatic
    fun itemListView(event: ItemListViewEvent) = log(event.id, event)

    @JvmStatic
    fun itemView(event: ItemViewEvent) = log(event.id, event)

    /**
     * A screen view has no event object, so screen_name is its only parameter: a name "Home" gives
     * a bundle holding just screen_name=Home.
     */
    @JvmStatic
    fun screenView(view: ScreenView) = log("screen_view", null, view.name)

    @JvmStatic
    fun setBirthday(birthday: String) = setUserProperty("birthday", birthday)

    @JvmStatic
    fun setCountryCode(countryCode: String) = setUserProperty("country_code", countryCode)

    @JvmStatic
    fun setGender(gender: String) = setUserProperty("gender", gender)

    /**
     * User properties are strings, so the id is sent as text: 12 becomes "12".
     */
    @JvmStatic
    fun setMemberShipID(memberShipID: Int) = setUserProperty("membership_id", memberShipID.toString())

    @JvmStatic
    fun setMemberShipName(memberShipName: String) = setUserProperty("membership_name", memberShipName)

    @JvmStatic
    fun setUserID(userID: String) {
        IEat.firebaseAnalytics.setUserId(userID)
        setUserProperty("user_id", userID)
    }

    private fun log(name: String, event: Any?, screenName: String? = null) {
        val params = Bundle()
        screenName?.let { params.putString("screen_name", it) }
        // Static fields are skipped. Every other declared field, private ones included, is made
        // readable and sent under its own name as its toString value; a null field is put as a
        // null string.
        event?.javaClass?.declaredFields?.filter { !Modifier.isStatic(it.modifiers) }?.forEach {
            it.isAccessible = true
            params.putString(it.name, it.get(event)?.toString())
        }
        IEat.firebaseAnalytics.logEvent(name, params)
    }

    private fun setUserProperty(name: String, value: String) {
        IEat.firebaseAnalytics.setUserProperty(name, value)
        // When the preferences are not available, only this local copy is skipped; the analytics
        // value above is already set.
        PreferenceHelper.sharedPreferences("tracking_user_property")?.edit()?.putString(name, value)?.apply()
    }
}
