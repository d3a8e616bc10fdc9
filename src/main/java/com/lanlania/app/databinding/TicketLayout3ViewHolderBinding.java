package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 佈局-3
 */
public final class TicketLayout3ViewHolderBinding implements ViewBinding {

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
     * Same shape as TicketLayout2ViewHolderBinding, but a separate type, so one cannot be passed
     * where the other is expected.
     */
    public TicketLayout3ViewHolderBinding(@NonNull ConstraintLayout rootView,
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
