/*
 * Binds the share dialog layout: a ConstraintLayout root holding three TextViews (copy_link, fb,
 * line) and a nested top bar. bind looks them up below the root in that order, wraps the top bar
 * with TopBarWithBackBinding.bind and builds the binding. It throws for the first id it cannot
 * find.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * 此頁為於分享頁面
 */
public final class ShareDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 分享連結
     */
    @NonNull
    public final TextView copyLink;
    @NonNull
    public final TextView fb;
    /**
     * 分享 LINE
     */
    @NonNull
    public final TextView line;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    public ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyLink,
                              @NonNull TextView fb, @NonNull TextView line,
                              @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.copyLink = copyLink;
        this.fb = fb;
        this.line = line;
        this.topBar = topBar;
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
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one fails with its resource name.
        int id;
        missingId:
        {
            id = R.id.copy_link;
            // The explicit casts repeat what the generic return type already does; either way a
            // view of another class with this id ends in ClassCastException.
            TextView copyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.fb;
            TextView fb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fb == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // The top bar is the last lookup, so it is bound only after all three TextViews exist.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // copyLink, fb and line are all TextViews, so the compiler does not check their order;
            // the arguments must follow the constructor's parameter order.
            return new ShareDialogBinding((ConstraintLayout) rootView, copyLink, fb, line,
                    binding_topBar);
        }
        // Example: with fb and line both absent, the walk breaks at fb, the second lookup, and
        // only fb is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
