/*
 * Keeps one brand detail, its fragment and a fixed mode. On each click it passes the detail, the
 * fragment and the clicked view to one of five static handlers on
 * BrandDetailFragment$onViewCreated$12. Because the fields are final, an instance always routes to
 * the same handler.
 */
package com.lanlania.app.feature.brand;

import android.view.View;

import com.lanlania.app.data.BrandDetail;

// Dispatches clicks on the brand detail action buttons, chosen by mode
public final class BrandDetailActionListener implements View.OnClickListener {
    public final BrandDetail detail;
    public final BrandDetailFragment fragment;
    public final int mode; // 0 to 3 select an action, any other value the last one

    /**
     * Arguments are stored unchecked and reach the handler unchanged at click time.
     */
    public BrandDetailActionListener(BrandDetail detail, BrandDetailFragment fragment, int mode) {
        this.mode = mode;
        this.detail = detail;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: BrandDetailFragment$onViewCreated$12.onFacebookClick(detail, fragment, v); break;
            case 1: BrandDetailFragment$onViewCreated$12.onWebsiteClick(detail, fragment, v); break;
            case 2: BrandDetailFragment$onViewCreated$12.onInstagramClick(detail, fragment, v); break;
            case 3: BrandDetailFragment$onViewCreated$12.onReserveClick(detail, fragment, v); break;
            default: BrandDetailFragment$onViewCreated$12.onTogoClick(detail, fragment, v); break;
        }
    }
}
