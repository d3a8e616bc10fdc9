/*
 * Inflates the ticket_layout4_view_holder row: a ConstraintLayout root with a background ImageView
 * and two TextViews, sub_title and title. inflate inflates detached and optionally attaches the
 * row to parent. It then looks up the three ids in order and throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 佈局-4
 */
public final class TicketLayout4ViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bg
     */
    @NonNull
    public final ImageView background;
    /**
     * subTitle
     */
    @NonNull
    public final TextView subTitle;
    /**
     * title
     */
    @NonNull
    public final TextView title;

    /**
     * Unlike the other rows, this constructor takes the root last, after background, subTitle and
     * title. The two TextViews are interchangeable to the compiler.
     */
    public TicketLayout4ViewHolderBinding(@NonNull ImageView background, @NonNull TextView subTitle,
                                          @NonNull TextView title,
                                          @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.background = background;
        this.subTitle = subTitle;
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
    public static TicketLayout4ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row itself, with parent giving layout params only; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ticket_layout4_view_holder, parent, false);
        if (attachToParent) {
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

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(root, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The arguments follow this class's constructor order, root last; a root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new TicketLayout4ViewHolderBinding(background, subTitle, title,
                    (ConstraintLayout) root);
        }
        // Example: with sub_title missing, the break at the second lookup names sub_title, and
        // title is not checked.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
