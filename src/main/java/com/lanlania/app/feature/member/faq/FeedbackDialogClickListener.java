/*
 * Forwards a view click to one of two static FeedbackDialog handlers, chosen by the action code
 * stored at construction, and hands over the dialog and the clicked view.
 */
package com.lanlania.app.feature.member.faq;

import android.view.View;

public final class FeedbackDialogClickListener implements View.OnClickListener {
    // Selects which handler of the dialog this listener calls.
    public final int action;
    public final FeedbackDialog dialog;

    public FeedbackDialogClickListener(FeedbackDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 means back; every other value sends.
        switch (action) {
            case 0:
                FeedbackDialog.onBackClick(this.dialog, view);
                return;
            default:
                FeedbackDialog.onSendClick(this.dialog, view);
                return;
        }
    }
}
