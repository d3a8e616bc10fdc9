/*
 * Handles a dialog button press by forwarding the dialog and the button id to one of three static
 * handlers in the reward-card exchange screens. It keeps no fragment, only the action code.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler this listener calls.
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 0 dismisses and 1 cancels; every other code runs the exchange-cancelled handler of
        // ExchangeItemFragment.
        switch (action) {
            case 0:
                ExchangeDialog$onViewCreated$6.onDismissClick(dialogInterface, which);
                return;
            case 1:
                ExchangeDialog$onCreateView$2.onCancelClick(dialogInterface, which);
                return;
            default:
                ExchangeItemFragment.onExchangeCancelled(dialogInterface, which);
                return;
        }
    }
}
