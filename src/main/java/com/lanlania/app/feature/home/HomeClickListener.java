/*
 * Forwards a click on one of the home screen buttons to a static HomeFragment handler. The index
 * fixed at construction chooses among four handlers.
 */
package com.lanlania.app.feature.home;

import android.view.View;

/**
 * Routes home screen button clicks to the {@link HomeFragment} handler chosen by {@code index}.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 map to the first, second and third button handlers. Any other value, not just 3,
     * reaches the fourth.
     */
    private final int index;
    private final HomeFragment target;

    public HomeClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                HomeFragment.onFirstButtonClick((HomeFragment) this.target, v);
                break;
            }
            case 1: {
                HomeFragment.onSecondButtonClick((HomeFragment) this.target, v);
                break;
            }
            case 2: {
                HomeFragment.onThirdButtonClick((HomeFragment) this.target, v);
                break;
            }
            // Negative and out-of-range indexes also land here.
            default: {
                HomeFragment.onFourthButtonClick((HomeFragment) this.target, v);
                break;
            }
        }
    }
}
