package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 佈局-1
 */
public final class TicketLayout1ViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ticket-bg
     */
    @NonNull
    public final ImageView background;
    @NonNull
    public final TextView expiredDate;
    @NonNull
    public final ConstraintLayout headerLayout;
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
     * ticket
     */
    @NonNull
    public final TextView title;

    /**
     * rootView and headerLayout are both ConstraintLayouts, and expiredDate, more and title are
     * all TextViews. Swapping within either group compiles, so each argument must match its
     * parameter's position.
     */
    public TicketLayout1ViewHolderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView background,
                                          @NonNull TextView expiredDate,
                                          @NonNull ConstraintLayout headerLayout,
                                          @NonNull TextView more,
                                          @NonNull RecyclerView ticketList,
                                          @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.expiredDate = expiredDate;
        this.headerLayout = headerLayout;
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
