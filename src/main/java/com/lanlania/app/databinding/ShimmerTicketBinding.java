/*
 * Binds the ticket loading placeholder: a NestedScrollView root holding one ConstraintLayout,
 * shimmer_top_bar. bind finds it below the root or throws naming it. TicketFragmentBinding builds
 * this binding for its loading view.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 票券
 */
public final class ShimmerTicketBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * 資訊欄
     */
    @NonNull
    public final ConstraintLayout shimmerTopBar;

    public ShimmerTicketBinding(@NonNull NestedScrollView rootView,
                                @NonNull ConstraintLayout shimmerTopBar) {
        this.rootView = rootView;
        this.shimmerTopBar = shimmerTopBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ShimmerTicketBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.shimmer_top_bar;
            // The assignment types the generic lookup, so a shimmer_top_bar of another class
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout shimmerTopBar = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTopBar == null) {
                break missingId;
            }

            // A root that is not a NestedScrollView fails this cast. TicketFragmentBinding passes
            // its loading view here, so that view must be one.
            return new ShimmerTicketBinding((NestedScrollView) rootView, shimmerTopBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
