/*
 * Inflates the ticket_layout2_view_holder row, a ConstraintLayout root holding a "more" TextView,
 * a RecyclerView and a title TextView. inflate inflates without attaching and optionally adds the
 * row to parent. It then looks up more, ticket_list and title and builds the binding, throwing for
 * the first id it cannot find.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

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

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TicketLayout2ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row itself, with parent only supplying layout params. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.ticket_layout2_view_holder, parent, false);
        if (attachToParent) {
            // The row is added before the lookups, so a row that fails a lookup stays attached to
            // parent.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(root, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.ticket_list;
            RecyclerView ticketList = ViewBindings.findChildViewById(root, id);
            if (ticketList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // more and title are both TextViews, so swapping them compiles; the argument order
            // must match the constructor.
            return new TicketLayout2ViewHolderBinding((ConstraintLayout) root, more, ticketList,
                    title);
        }
        // Example: if ticket_list is absent, the message names ticket_list and title is never
        // looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
