package app.core;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

public final class LiveDataHolderViewModel extends ViewModel {
    /**
     * Receives OneShotEvent values from EventEmitCoroutine.
     */
    public final C_2 toDashboardEvent = new C_2();
}
