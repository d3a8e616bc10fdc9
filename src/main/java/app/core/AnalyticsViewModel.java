/*
 * Abstract base for view models that exposes progress, error-toast and finish signals and routes
 * user properties and tracking events to the static AnalyticsTracker. The getters are final and
 * return fields created with the instance. A subclass and its observers therefore work on the same
 * three holders for the whole life of the view model.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlania.app.data.analytics.AnalyticsTracker;
import com.lanlania.app.data.analytics.ClickEvent;
import com.lanlania.app.data.analytics.ItemListViewEvent;
import com.lanlania.app.data.analytics.ItemViewEvent;
import com.lanlania.app.data.analytics.ScreenView;

/**
 * Base view model with three shared LiveData holders. The user-property and event methods only
 * forward their argument to AnalyticsTracker and keep no state here.
 */
public abstract class AnalyticsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    /**
     * Wrapping the message in OneShotEvent lets observers read it through takeOnce. If LiveData
     * delivers the same event again, for example to a newly attached observer, takeOnce returns
     * null and the message can be skipped.
     */
    private final MutableLiveData<OneShotEvent<String>> errorToastLiveData = new MutableLiveData<>();
    private final MutableLiveData<OneShotEvent<Object>> finishLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getProgressLiveData() {
        return this.progressLiveData;
    }

    public final MutableLiveData<OneShotEvent<String>> getErrorToastLiveData() {
        return this.errorToastLiveData;
    }

    public final MutableLiveData<OneShotEvent<Object>> getFinishLiveData() {
        return this.finishLiveData;
    }

    /**
     * Each of these calls goes to a static AnalyticsTracker method, so the value is set for the
     * whole app and not for this view model instance.
     */
    public void setMemberShipID(int memberShipID) {
        AnalyticsTracker.setMemberShipID(memberShipID);
    }

    public void setMemberShipName(String memberShipName) {
        AnalyticsTracker.setMemberShipName(memberShipName);
    }

    public void setUserID(String userID) {
        AnalyticsTracker.setUserID(userID);
    }

    public void setGender(String gender) {
        AnalyticsTracker.setGender(gender);
    }

    public void setBirthday(String birthday) {
        AnalyticsTracker.setBirthday(birthday);
    }

    public void setCountryCode(String countryCode) {
        AnalyticsTracker.setCountryCode(countryCode);
    }

    public void itemListView(ItemListViewEvent itemListViewEvent) {
        AnalyticsTracker.itemListView(itemListViewEvent);
    }

    public void itemView(ItemViewEvent itemViewEvent) {
        AnalyticsTracker.itemView(itemViewEvent);
    }

    public void click(ClickEvent clickEvent) {
        AnalyticsTracker.click(clickEvent);
    }

    public void screenView(ScreenView screenView) {
        AnalyticsTracker.screenView(screenView);
    }
}
