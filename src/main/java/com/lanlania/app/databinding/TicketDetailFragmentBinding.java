package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 票券詳情
 */
public final class TicketDetailFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 佈局
     */
    @NonNull
    public final RelativeLayout bottomArea;
    /**
     * 票券說明
     */
    @NonNull
    public final TextView content;
    /**
     * 交換票券
     */
    @NonNull
    public final MaterialButton exchangeTicket;
    /**
     * 照片
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView ticketTitle;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    /**
     * Every view comes from the caller, as there is no bind method. content and ticketTitle are
     * both TextViews, so swapping them compiles.
     */
    public TicketDetailFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RelativeLayout bottomArea,
                                       @NonNull TextView content,
                                       @NonNull MaterialButton exchangeTicket,
                                       @NonNull ImageView image, @NonNull TextView ticketTitle,
                                       @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.content = content;
        this.exchangeTicket = exchangeTicket;
        this.image = image;
        this.ticketTitle = ticketTitle;
        this.topBar = topBar;
    }

    /**
     * There is no typed getRootView. Code that needs the ConstraintLayout has to cast the result
     * of getRoot.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
