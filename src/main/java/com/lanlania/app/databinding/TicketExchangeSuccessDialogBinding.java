/*
 * Binds the ticket exchange success dialog: a ConstraintLayout root with a MaterialButton, a title
 * TextView and a nested top bar. bind looks up confirm_button, title and top_bar below the root in
 * that order and builds the binding. It throws for the first id that is absent.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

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
     * All views are passed in (bind finds them in the layout). The caller must hand over a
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated dialog layout; each lookup starts from it, not from the
     * previous result.
     */
    @NonNull
    public static TicketExchangeSuccessDialogBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.confirm_button;
            // The assignment types this view as MaterialButton, so a view of another class with
            // this id throws ClassCastException rather than the missing-view error.
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Bound only after confirm_button and title were found; an exception from this call
            // means no binding is built.
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // The root is cast last; a root that is not a ConstraintLayout throws
            // ClassCastException here, after all three children resolved.
            return new TicketExchangeSuccessDialogBinding((ConstraintLayout) rootView,
                    confirmButton, title, binding_topBar);
        }
        // Example: if title is absent, the walk breaks at the second lookup and top_bar is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
