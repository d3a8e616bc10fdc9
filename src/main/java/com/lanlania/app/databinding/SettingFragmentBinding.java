package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 設定
 */
public final class SettingFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 開關
     * <p>
     * 生物辨識
     */
    @NonNull
    public final SwitchCompat bioSwitch;
    /**
     * 刪除帳號
     */
    @NonNull
    public final TextView deleteAccount;
    /**
     * 登出
     */
    @NonNull
    public final TextView logout;
    /**
     * 通知설정
     */
    @NonNull
    public final LinearLayout notification;
    /**
     * 開關
     */
    @NonNull
    public final SwitchCompat notificationSwitch;
    /**
     * 隱私權及資訊使用政策
     */
    @NonNull
    public final LinearLayout privacy;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;
    @NonNull
    public final TextView versionName;

    /**
     * All views come from the caller, since this class has no bind method. bioSwitch and
     * notificationSwitch share a type, as do deleteAccount, logout and versionName, so swapped
     * arguments still compile.
     */
    public SettingFragmentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull SwitchCompat bioSwitch,
                                  @NonNull TextView deleteAccount,
                                  @NonNull TextView logout, @NonNull LinearLayout notification,
                                  @NonNull SwitchCompat notificationSwitch,
                                  @NonNull LinearLayout privacy, @NonNull TopBarWithBackBinding topBar,
                                  @NonNull TextView versionName) {
        this.rootView = rootView;
        this.bioSwitch = bioSwitch;
        this.deleteAccount = deleteAccount;
        this.logout = logout;
        this.notification = notification;
        this.notificationSwitch = notificationSwitch;
        this.privacy = privacy;
        this.topBar = topBar;
        this.versionName = versionName;
    }

    /**
     * There is no typed getRootView here. Code that needs the ConstraintLayout has to cast the
     * result of getRoot.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
