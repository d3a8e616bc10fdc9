package com.lanlania.app.feature.member.changemobile;

import android.view.View;

/**
 * Routes a click to one ChangeMobileFragment handler, chosen by an action value fixed at
 * construction.
 */
public final class ChangeMobileClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final ChangeMobileFragment fragment;

    public ChangeMobileClickListener(ChangeMobileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is back and 1 is next. Any other value, negative ones included, reaches onPickerClick.
        switch (action) {
            case 0:
                ChangeMobileFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                ChangeMobileFragment.onNextClick(this.fragment, view);
                return;
            default:
                ChangeMobileFragment.onPickerClick(this.fragment, view);
                return;
        }
    }
}
