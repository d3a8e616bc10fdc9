package com.lanlania.app.feature.brand.menu;

import android.view.View;

/**
 * Routes a click to the {@link ComboMenuFragment} handler chosen by {@code index}.
 */
public final class ComboMenuClickListener implements View.OnClickListener {
    private final int index;
    private final ComboMenuFragment target;

    public ComboMenuClickListener(ComboMenuFragment fragment, int index) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 calls onBackClick; any other index falls to onSelectViewClick, so no index
        // value goes unhandled.
        switch (this.index) {
            case 0: {
                this.target.onBackClick(v);
                break;
            }
            default: {
                this.target.onSelectViewClick(v);
                break;
            }
        }
    }
}
