package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 票券兌換成功
 */
public final class TicketExchangeSuccessDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 確認
     */
    @NonNull
    public final MaterialButton confirmButton;
    /**
     * 文字
     */
    @NonNull
    public final TextView title;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    /**
     * All views are passed in, since this class has no bind method. The caller must hand over a
     * TopBarWithBackBinding that is already built.
     */
    public TicketExchangeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton confirmButton,
                                              @NonNull TextView title,
                                              @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.title = title;
        this.topBar = topBar;
    }

    /**
     * Only the untyped root is offered; this class has no getRootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
