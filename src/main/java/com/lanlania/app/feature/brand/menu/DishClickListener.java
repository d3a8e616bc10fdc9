/*
 * Forwards a click on a dish row to a static DishAdapter handler, passing the adapter and the
 * row's view holder. The index given at construction picks one of two handlers.
 */
package com.lanlania.app.feature.brand.menu;

import android.view.View;

/**
 * Routes a dish item click to the {@link DishAdapter} handler chosen by {@code index}.
 */
public final class DishClickListener implements View.OnClickListener {
    /**
     * 0 runs onDishClick and any other value runs onDishActionClick, so every index reaches a
     * handler.
     */
    private final int index;
    private final DishAdapter target;
    /**
     * Handed as is to the chosen handler alongside the adapter and the clicked view.
     */
    private final DishViewHolder holder;

    public DishClickListener(DishAdapter adapter, DishViewHolder holder, int index) {
        this.index = index;
        this.target = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                DishViewHolder holder = this.holder;
                DishAdapter.onDishClick(this.target, holder, v);
                break;
            }
            default: {
                DishViewHolder holder = this.holder;
                DishAdapter.onDishActionClick(this.target, holder, v);
                break;
            }
        }
    }
}
