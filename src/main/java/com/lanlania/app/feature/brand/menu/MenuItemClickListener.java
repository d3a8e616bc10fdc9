/*
 * Forwards a click to either the category list handler or the select-combo list handler, so one
 * listener type serves both adapters. The adapter and holder are stored under general types and
 * cast back when the click arrives.
 */
package com.lanlania.app.feature.brand.menu;

import android.view.View;

import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes a click to the category or select-combo adapter, chosen by {@code index}.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the category path, and any other value selects the select-combo path.
     */
    private final int index;
    private final K_2 target;
    private final RecyclerView.ViewHolder holder;

    /**
     * The adapter and holder must match the index: a CategoryAdapter with a MenuCategoryViewHolder
     * for 0, otherwise a SelectComboAdapter with a SelectComboViewHolder. A mismatch makes the
     * casts in onClick throw ClassCastException.
     */
    public MenuItemClickListener(K_2 adapter, RecyclerView.ViewHolder holder, int index) {
        this.index = index;
        this.target = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                CategoryAdapter.onCategoryClick((CategoryAdapter) this.target, (MenuCategoryViewHolder) this.holder, v);
                break;
            }
            default: {
                SelectComboAdapter.onSelectComboClick((SelectComboAdapter) this.target, (SelectComboViewHolder) this.holder, v);
                break;
            }
        }
    }
}
