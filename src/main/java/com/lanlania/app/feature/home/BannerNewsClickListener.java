/*
 * Forwards a click to either the home banner handler or the home news handler, so one listener
 * type serves both adapters. The adapter and holder are stored under general types and cast back
 * on click.
 */
package com.lanlania.app.feature.home;

import android.view.View;

import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes a click to the banner or news adapter, chosen by {@code index}.
 */
public final class BannerNewsClickListener implements View.OnClickListener {
    /**
     * 0 selects the banner path, and any other value selects the news path.
     */
    private final int index;
    private final K_2 target;
    private final RecyclerView.ViewHolder holder;

    /**
     * Index 0 needs a BannerAdapter with a BannerViewHolder; any other index needs a NewsAdapter
     * with a HomeNewsItemViewHolder. A mismatch makes the casts in onClick throw
     * ClassCastException.
     */
    public BannerNewsClickListener(K_2 adapter, RecyclerView.ViewHolder holder, int index) {
        this.index = index;
        this.target = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                BannerViewHolder holder = (BannerViewHolder) this.holder;
                BannerAdapter.onBannerClick((BannerAdapter) this.target, holder, v);
                break;
            }
            default: {
                HomeNewsItemViewHolder holder = (HomeNewsItemViewHolder) this.holder;
                NewsAdapter.onNewsClick((NewsAdapter) this.target, holder, v);
                break;
            }
        }
    }
}
