/*
 * Holds the state of one guideline page: whether it is the last page and which welcome image it
 * shows. Both values are read from fragment arguments, and the class also gives access to the
 * shared system image data.
 */
package com.lanlania.app.feature.guideline;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.AnalyticsViewModel;
import com.lanlania.app.repository.remote.SystemRepository;
import com.lanlania.app.repository.remote.api.service.SystemApi;

public final class GuidelineViewModel extends AnalyticsViewModel {
    /**
     * Starts at FALSE, so observers see a value before bindArguments runs or when it receives null
     * arguments.
     */
    private final MutableLiveData<Boolean> isLastLiveData = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<SystemApi.WelcomeImage> welcomeImageLiveData = new MutableLiveData<>();

    /**
     * Delegates to the SystemRepository singleton rather than keeping its own copy of the data.
     */
    public final LiveData<SystemApi.SysImageResponse> getSysImageLiveData() {
        return SystemRepository.INSTANCE.getDataLiveData();
    }

    public final void bindArguments(final Bundle arguments) {
        // With no arguments, both LiveData keep their current values.
        if (arguments == null) {
            return;
        }
        // Bundle.getBoolean yields false when the key is absent, so a missing flag reads as not
        // last.
        final boolean isLast = arguments.getBoolean("isLast");
        final SystemApi.WelcomeImage welcomeImage = arguments.getParcelable("welcomeImage");

        // setValue must be called on the main thread, so bindArguments must be too.
        this.isLastLiveData.setValue(isLast);
        // A missing image leaves the previous value in place instead of clearing it.
        if (welcomeImage != null) {
            this.welcomeImageLiveData.setValue(welcomeImage);
        }
    }

    public final MutableLiveData<SystemApi.WelcomeImage> getWelcomeImageLiveData() {
        return this.welcomeImageLiveData;
    }

    public final MutableLiveData<Boolean> getIsLastLiveData() {
        return this.isLastLiveData;
    }
}
