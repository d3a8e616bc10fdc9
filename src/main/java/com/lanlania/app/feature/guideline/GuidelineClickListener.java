package com.lanlania.app.feature.guideline;

import android.view.View;

/**
 * Routes a click to the login or register handler of {@link GuidelineFragment}, chosen by {@code index}.
 */
public final class GuidelineClickListener implements View.OnClickListener {
    private final int index;
    private final GuidelineFragment target;

    public GuidelineClickListener(GuidelineFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Login for 0, register for every other index; each handler gets the fragment and the
        // clicked view.
        switch (this.index) {
            case 0: {
                GuidelineFragment.onLoginClick((GuidelineFragment) this.target, v);
                break;
            }
            default: {
                GuidelineFragment.onRegisterClick((GuidelineFragment) this.target, v);
                break;
            }
        }
    }
}
