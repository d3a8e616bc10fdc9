/*
 * Maps a click on the message screen to one of five MessageFragment handlers, chosen by the action
 * code fixed at construction.
 */
package com.lanlania.app.feature.member.message;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final MessageFragment fragment;

    public MessageClickListener(MessageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 select back, function, select-all and read; every other code, negatives
        // included, runs the delete handler, so an unexpected code fires delete.
        switch (action) {
            case 0:
                MessageFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                MessageFragment.onFunctionClick(this.fragment, view);
                return;
            case 2:
                MessageFragment.onSelectAllClick(this.fragment, view);
                return;
            case 3:
                MessageFragment.onReadClick(this.fragment, view);
                return;
            default:
                MessageFragment.onDeleteClick(this.fragment, view);
                return;
        }
    }
}
