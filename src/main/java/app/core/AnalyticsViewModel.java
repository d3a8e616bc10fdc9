package app.core;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import com.lanlania.app.data.analytics.ClickEvent;
import com.lanlania.app.data.analytics.ItemListViewEvent;
import com.lanlania.app.data.analytics.ItemViewEvent;
import com.lanlania.app.data.analytics.ScreenView;

/**
 * Base view model with three shared LiveData holders. The user-property and event methods only
 * forward their argument to static methods of com.bumptech.glide.c_2 and keep no state here.
 */
public abstract class AnalyticsViewModel extends ViewModel {
    /**
     * Each holder is created once per view model and returned by a final getter, so observers
     * always get the same instance.
     */
    private final C_2 progressLiveData = new C_2();
    private final C_2 errorToastLiveData = new C_2();
    private final C_2 finishLiveData = new C_2();

    public final C_2 getProgressLiveData() {
        return this.progressLiveData;
    }

    public final C_2 getErrorToastLiveData() {
        return this.errorToastLiveData;
    }

    public final C_2 getFinishLiveData() {
        return this.finishLiveData;
    }

    /**
     * These methods are not final, so a subclass can change or suppress what gets forwarded.
     */
    public void setMemberShipID(int i) {
        com.bumptech.glide.c_2.w(i);
    }

    public void setMemberShipName(String str) {
        com.bumptech.glide.c_2.x(str);
    }

    public void setUserID(String str) {
        com.bumptech.glide.c_2.z(str);
    }

    public void setGender(String str) {
        com.bumptech.glide.c_2.v(str);
    }

    public void setBirthday(String str) {
        com.bumptech.glide.c_2.t(str);
    }

    public void setCountryCode(String str) {
        com.bumptech.glide.c_2.u(str);
    }

    public void itemListView(ItemListViewEvent itemListViewEvent) {
        com.bumptech.glide.c_2.m(itemListViewEvent);
    }

    public void itemView(ItemViewEvent itemViewEvent) {
        com.bumptech.glide.c_2.n(itemViewEvent);
    }

    public void click(ClickEvent clickEvent) {
        com.bumptech.glide.c_2.c(clickEvent);
    }

    public void screenView(ScreenView screenView) {
        com.bumptech.glide.c_2.s(screenView);
    }
}
