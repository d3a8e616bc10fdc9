/*
 * Click listener bound to one BrandFilterDialog and a fixed actionId: id 0 forwards the tap to
 * BrandFilterDialog.onCloseClick, and every other id goes to onConfirmClick, each static handler
 * given the dialog and the view.
 */
package com.lanlania.app.feature.news;

import android.view.View;

public final class BrandFilterClickListener implements View.OnClickListener {
    public final int actionId;
    public final BrandFilterDialog dialog;

    public BrandFilterClickListener(BrandFilterDialog brandFilterDialog, int i) {
        this.actionId = i;
        this.dialog = brandFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BrandFilterDialog.onCloseClick(this.dialog, view);
                return;
            default:
                BrandFilterDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
