/*
 * Click listener tied to one AgreementFragment whose actionId, fixed at construction, picks the
 * handler: 0 calls AgreementFragment.onAgreeClick and every other id calls onBackClick, each with
 * the fragment and the tapped view.
 */
package com.lanlania.app.feature.register;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final int actionId;
    public final AgreementFragment fragment;

    public AgreementClickListener(AgreementFragment agreementFragment, int i) {
        this.actionId = i;
        this.fragment = agreementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AgreementFragment.onAgreeClick(this.fragment, view);
                return;
            default:
                AgreementFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
