package com.lanlania.app.feature.guideline;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;

import app.core.AnalyticsViewModel;
import com.lanlania.app.repository.remote.SystemRepository;
import com.lanlania.app.repository.remote.api.service.SystemApi;

public final class GuidelineViewModel extends AnalyticsViewModel {
    private final C_2 isLastLiveData = new C_2(Boolean.FALSE);
    private final C_2 welcomeImageLiveData = new C_2();

    public final B_2 getSysImageLiveData() {
        return SystemRepository.dataLiveData;
    }

    /**
     * A null bundle leaves both holders as they were.
     */
    public final void bindArguments(final Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // A missing key reads as false.
        final boolean isLast = arguments.getBoolean("isLast");
        final SystemApi.WelcomeImage welcomeImage = arguments.getParcelable("welcomeImage");

        this.isLastLiveData.i(isLast);
        // A missing or null image is skipped, so any image stored earlier stays in place.
        if (welcomeImage != null) {
            this.welcomeImageLiveData.i(welcomeImage);
        }
    }

    public final C_2 getWelcomeImageLiveData() {
        return this.welcomeImageLiveData;
    }

    public final C_2 isLastLiveData() {
        return this.isLastLiveData;
    }
}
