/*
 * Forwards a click on a combo row to a static ComboAdapter handler, passing the adapter and the
 * row's view holder. The index given at construction decides which of the two handlers runs.
 */
package com.lanlania.app.feature.brand.menu;

import android.view.View;

/**
 * Routes a combo item click to the {@link ComboAdapter} handler chosen by {@code index}.
 */
public final class ComboClickListener implements View.OnClickListener {
    /**
     * 0 runs onComboClick and every other value runs onComboActionClick, so no value is left
     * unhandled.
     */
    private final int index;
    private final ComboAdapter target;
    /**
     * Handed as is to the chosen handler alongside the adapter and the clicked view.
     */
    private final ComboViewHolder holder;

    public ComboClickListener(ComboAdapter adapter, ComboViewHolder holder, int index) {
        this.index = index;
        this.target = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                ComboViewHolder holder = this.holder;
                ComboAdapter.onComboClick(this.target, holder, v);
                break;
            }
            default: {
                ComboViewHolder holder = this.holder;
                ComboAdapter.onComboActionClick(this.target, holder, v);
                break;
            }
        }
    }
}
