package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 佈局-2
 */
public final class TicketLayout2ViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 更多
     */
    @NonNull
    public final TextView more;
    /**
     * ticketList
     */
    @NonNull
    public final RecyclerView ticketList;
    /**
     * 標題
     */
    @NonNull
    public final TextView title;

    /**
     * more and title are both TextViews on either side of ticketList, so swapping them compiles.
     */
    public TicketLayout2ViewHolderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView more,
                                          @NonNull RecyclerView ticketList,
                                          @NonNull TextView title) {
        this.rootView = rootView;
        this.more = more;
        this.ticketList = ticketList;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
