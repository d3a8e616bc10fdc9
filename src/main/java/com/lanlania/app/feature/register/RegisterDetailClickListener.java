package com.lanlania.app.feature.register;

import android.view.View;

public final class RegisterDetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final RegisterDetailInformationFragment fragment;

    public RegisterDetailClickListener(RegisterDetailInformationFragment registerDetailInformationFragment, int i) {
        this.actionId = i;
        this.fragment = registerDetailInformationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each instance is bound to one id at construction. 0 goes back, 1 reaches the birthday
        // handler, and anything else reaches the next-step handler, which submits.
        switch (this.actionId) {
            case 0:
                this.fragment.onBackClick(view);
                return;
            case 1:
                this.fragment.onBirthdayClick(view);
                return;
            default:
                this.fragment.onNextClick(view);
                return;
        }
    }
}
