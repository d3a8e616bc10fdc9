/*
 * Inflates the ticket_layout1_view_holder row: a ConstraintLayout root with a background
 * ImageView, an expiry date TextView, a header ConstraintLayout, a "more" TextView, a RecyclerView
 * and a title. inflate inflates the row without attaching it and adds it to parent on request. It
 * then looks up six ids and builds the binding, throwing for the first one absent.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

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
    /**
     * TextView under id expired_date, the second lookup.
     */
    @NonNull
    public final TextView expiredDate;
    /**
     * ConstraintLayout under id header_layout; like every field, it is looked up from the root,
     * not from within another field.
     */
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
     * The caller supplies all six children and the root. Three TextViews (expiredDate, more,
     * title) share a type, so the argument order must follow the parameters.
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

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TicketLayout1ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the row itself, which parent sizes through its
        // layout params. When attachToParent is true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.ticket_layout1_view_holder, parent, false);
        if (attachToParent) {
            // Attaching happens before the lookups, so a row that then fails a lookup has already
            // been added to parent.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(root, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.expired_date;
            TextView expiredDate = ViewBindings.findChildViewById(root, id);
            if (expiredDate == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(root, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.ticket_list;
            // The binding holds this RecyclerView without setting an adapter or layout manager on
            // it.
            RecyclerView ticketList = ViewBindings.findChildViewById(root, id);
            if (ticketList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new TicketLayout1ViewHolderBinding((ConstraintLayout) root, background,
                    expiredDate, headerLayout, more, ticketList, title);
        }
        // Example: if more and title are both absent, the walk breaks at more, the fourth lookup,
        // and names only more.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
