/*
 * Binds the ticket detail screen: a ConstraintLayout root holding a RelativeLayout bottom area,
 * content and title TextViews, a MaterialButton, an ImageView and a nested top bar. bind resolves
 * six ids below the root in a fixed order and binds the top bar with TopBarWithBackBinding.bind
 * once it is found. It throws naming the first missing id. The root is exposed only through
 * getRoot, typed as View.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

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
    /**
     * TextView under id ticket_title, the fifth lookup, after image and before top_bar.
     */
    @NonNull
    public final TextView ticketTitle;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    /**
     * Every view comes from the caller (bind finds them in the layout). content and ticketTitle are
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated detail layout, since the lookups search below it. Passing a
     * child view reports the first id not found beneath that child.
     */
    @NonNull
    public static TicketDetailFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.bottom_area;
            RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.exchange_ticket;
            // The assignment types this view as MaterialButton; a plain Button with this id would
            // throw ClassCastException here.
            MaterialButton exchangeTicket = ViewBindings.findChildViewById(rootView, id);
            if (exchangeTicket == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ticket_title;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // The top bar is fetched as a View and wrapped last, so it is bound only when the five
            // other children exist.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // The root cast happens after every lookup; a root other than a ConstraintLayout
            // throws ClassCastException at this point.
            return new TicketDetailFragmentBinding((ConstraintLayout) rootView, bottomArea,
                    content, exchangeTicket, image, ticketTitle, binding_topBar);
        }
        // Example: with both content and image missing, bind breaks at content, the second lookup,
        // and the message names only content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
