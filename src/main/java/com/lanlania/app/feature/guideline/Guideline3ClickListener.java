package com.lanlania.app.feature.guideline;

import android.view.View;

/**
 * Routes a click to the login or register handler of {@link Guideline3Fragment}, chosen by {@code index}.
 */
public final class Guideline3ClickListener implements View.OnClickListener {
    private final int index;
    private final Guideline3Fragment target;

    public Guideline3ClickListener(Guideline3Fragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 is login; any other index is treated as register, so a new index needs its own case
        // before default.
        switch (this.index) {
            case 0: {
                Guideline3Fragment.onLoginClick((Guideline3Fragment) this.target, v);
                break;
            }
            default: {
                Guideline3Fragment.onRegisterClick((Guideline3Fragment) this.target, v);
                break;
            }
        }
    }
}
