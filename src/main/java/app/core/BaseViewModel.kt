package app.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.C_2
import com.bumptech.glide.c_2
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemListViewEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView

/**
 * Each analytics method passes its argument straight on. They are open, so subclasses can override
 * the forwarding.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val progressLiveData = C_2()
    val errorToastLiveData = C_2()
    val finishLiveData = C_2()

    // Analytics events and user properties
    open fun click(event: ClickEvent) {
        c_2.c(event)
    }

    open fun itemListView(event: ItemListViewEvent) {
        c_2.m(event)
    }

    open fun itemView(event: ItemViewEvent){
        c_2.n(event)
    }

    open fun screenView(view: ScreenView) {
        c_2.s(view)
    }

    open fun setBirthday(birthday: String) {
        c_2.t(birthday)
    }

    open fun setCountryCode(countryCode: String) {
        c_2.u(countryCode)
    }

    open fun setGender(gender: String) {
        c_2.v(gender)
    }

    /**
     * The membership ID is sent as an Int, while the other user properties are strings.
     */
    open fun setMemberShipID(memberShipID: Int) {
        c_2.w(memberShipID)
    }

    open fun setMemberShipName(memberShipName: String) {
        c_2.x(memberShipName)
    }

    open fun setUserID(userID: String) {
        c_2.z(userID)
    }
}
