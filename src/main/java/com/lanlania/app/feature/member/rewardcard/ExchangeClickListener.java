/*
 * Connects a click in one exchange list row to the adapter. The listener keeps the adapter and
 * that row's view holder, and passes both with the clicked view to one of two ExchangeAdapter
 * handlers.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.view.View;

public final class ExchangeClickListener implements View.OnClickListener {
    // Selects which handler of the adapter this listener calls.
    public final int action;
    public final ExchangeAdapter adapter;
    public final ExchangeViewHolder holder;

    public ExchangeClickListener(ExchangeAdapter adapter, ExchangeViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 handles a tap on the item itself; any other code runs the exchange handler for
        // the same holder.
        switch (action) {
            case 0:
                {
                    ExchangeViewHolder holder = this.holder;
                    ExchangeAdapter.onItemClick(this.adapter, holder, view);
                    return;
                }
            default:
                {
                    ExchangeViewHolder holder = this.holder;
                    ExchangeAdapter.onExchangeClick(this.adapter, holder, view);
                    return;
                }
        }
    }
}
