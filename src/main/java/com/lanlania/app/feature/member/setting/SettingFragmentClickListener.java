/*
 * View click listener that routes a tap to one static handler, chosen by an actionId fixed in the
 * constructor, and passes the stored fragment, cast to that handler's class, with the tapped view.
 * Ids 0 to 4 reach back, notification, agreement, delete-account and logout handlers on
 * SettingFragment in that order; every other id reaches SettingAgreementFragment.onBackClick.
 */
package com.lanlania.app.feature.member.setting;

import android.view.View;

import com.lanlania.app.util.BaseFragment;

public final class SettingFragmentClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Held as BaseFragment but cast on each click, so it must be a SettingFragment for ids 0 to 4
     * and a SettingAgreementFragment for any other id, or the click throws ClassCastException.
     */
    public final BaseFragment fragment;

    public SettingFragmentClickListener(BaseFragment baseFragment, int i) {
        this.actionId = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SettingFragment.onBackClick((SettingFragment) this.fragment, view);
                return;
            case 1:
                SettingFragment.onNotificationClick((SettingFragment) this.fragment, view);
                return;
            case 2:
                SettingFragment.onAgreementClick((SettingFragment) this.fragment, view);
                return;
            case 3:
                SettingFragment.onDeleteAccountClick((SettingFragment) this.fragment, view);
                return;
            case 4:
                SettingFragment.onLogoutClick((SettingFragment) this.fragment, view);
                return;
            default:
                SettingAgreementFragment.onBackClick((SettingAgreementFragment) this.fragment, view);
                return;
        }
    }
}
