/*
 * Binds the settings screen: a ConstraintLayout root with two SwitchCompat toggles, two
 * LinearLayout rows, three TextViews and a nested top-bar binding. bind resolves eight children in
 * constructor order and builds the TopBarWithBackBinding as soon as its view is found. It stops at
 * the first child that is missing. Every field is final; the root is private and read through
 * getRoot.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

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
    /**
     * TextView under id version_name; it is the last lookup in bind, so it is checked only once
     * all seven other children were found.
     */
    @NonNull
    public final TextView versionName;

    /**
     * All views come from the caller (bind finds them in the layout). bioSwitch and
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the inflated settings layout, since each lookup searches below it.
     * Passing a child or a different layout ends in the missing-view NullPointerException for the
     * first id not found.
     */
    @NonNull
    public static SettingFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.bio_switch;
            // The assignment casts to SwitchCompat, so a view with this id of another class throws
            // ClassCastException instead of reaching the missing-id path.
            SwitchCompat bioSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bioSwitch == null) {
                break missingId;
            }

            id = R.id.delete_account;
            TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.notification;
            LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.notification_switch;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // The top bar is found as a plain View and wrapped by TopBarWithBackBinding.bind
            // before version_name is looked up, so a failure in that call surfaces first.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            id = R.id.version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a ConstraintLayout throws
            // ClassCastException after all eight children were found.
            return new SettingFragmentBinding((ConstraintLayout) rootView, bioSwitch,
                    deleteAccount, logout, notification, notificationSwitch, privacy,
                    binding_topBar, versionName);
        }
        // Example: with notification and privacy both absent, the lookup for notification breaks
        // first. The message is "Missing required view with ID: " followed by that id's resource
        // name, in the form package:id/notification.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
