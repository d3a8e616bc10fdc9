package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.MemberRepository;

import kotlin.Unit;

public final class LiveDataHolderViewModel extends ViewModel {
    /**
     * Receives OneShotEvent values from logout.
     */
    public final MutableLiveData<OneShotEvent<Unit>> toDashboardEvent = new MutableLiveData<>();

    /**
     * Ends the session first, then posts the event that leads back to the dashboard.
     */
    public final void logout() {
        new MemberRepository().logout();
        toDashboardEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
    }
}
