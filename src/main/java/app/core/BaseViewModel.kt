/*
 * Base view model that gives screens shared LiveData for progress, error toasts and finish
 * requests, plus overridable analytics hooks. Errors and finish requests are wrapped in
 * OneShotEvent, while progress is a plain flag. Each analytics method passes its argument
 * unchanged to AnalyticsTracker, so a subclass can override one to change or suppress tracking.
 */
package app.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanlania.app.data.analytics.AnalyticsTracker
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemListViewEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val progressLiveData = MutableLiveData<Boolean>()
    val errorToastLiveData = MutableLiveData<OneShotEvent<String?>>()
    val finishLiveData = MutableLiveData<OneShotEvent<Any>>()

    // Analytics events and user properties
    open fun click(event: ClickEvent) {
        AnalyticsTracker.click(event)
    }

    open fun itemListView(event: ItemListViewEvent) {
        AnalyticsTracker.itemListView(event)
    }

    open fun itemView(event: ItemViewEvent){
        AnalyticsTracker.itemView(event)
    }

    open fun screenView(view: ScreenView) {
        AnalyticsTracker.screenView(view)
    }

    /**
     * The set* methods record user properties rather than events, and each value is passed through
     * as given.
     */
    open fun setBirthday(birthday: String) {
        AnalyticsTracker.setBirthday(birthday)
    }

    open fun setCountryCode(countryCode: String) {
        AnalyticsTracker.setCountryCode(countryCode)
    }

    open fun setGender(gender: String) {
        AnalyticsTracker.setGender(gender)
    }

    open fun setMemberShipID(memberShipID: Int) {
        AnalyticsTracker.setMemberShipID(memberShipID)
    }

    open fun setMemberShipName(memberShipName: String) {
        AnalyticsTracker.setMemberShipName(memberShipName)
    }

    open fun setUserID(userID: String) {
        AnalyticsTracker.setUserID(userID)
    }
}
