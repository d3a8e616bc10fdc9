/*
 * Serves two fragments with one listener. Indexes 0 and 1 call MobileVerifyFragment handlers, and
 * any other value calls the FinishResetPasswordFragment finish handler.
 */
package com.lanlania.app.feature.login;

import android.view.View;

import com.lanlania.app.util.BaseFragment;

/**
 * Routes a click to {@link MobileVerifyFragment} or {@link FinishResetPasswordFragment},
 * chosen by {@code index}.
 */
public final class VerifyClickListener implements View.OnClickListener {
    private final int index;
    /**
     * Stored as BaseFragment and cast to the concrete fragment type on click.
     */
    private final BaseFragment target;

    /**
     * Pass a MobileVerifyFragment for index 0 or 1 and a FinishResetPasswordFragment otherwise, or
     * the cast in onClick throws ClassCastException.
     */
    public VerifyClickListener(BaseFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                MobileVerifyFragment.onBackClick((MobileVerifyFragment) this.target, v);
                break;
            }
            case 1: {
                MobileVerifyFragment.onConfirmClick((MobileVerifyFragment) this.target, v);
                break;
            }
            default: {
                FinishResetPasswordFragment.onFinishClick((FinishResetPasswordFragment) this.target, v);
                break;
            }
        }
    }
}
