/*
 * Binds a brand list dialog layout to typed fields: a RecyclerView and a top bar wrapped in
 * TopBarWithBackBinding. inflate builds the view, optionally attaches it to parent and hands it to
 * bind. bind checks list and then top_bar, and throws an error that names whichever is missing
 * first.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BrandListDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TopBarWithBackBinding topBar;

    public BrandListDialogBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView list, @NonNull final TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.list = list;
        this.topBar = topBar;
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandListDialogBinding bind(@NonNull final View rootView) {
        // Reassigned before each lookup so the throw below names the one that failed.
        int id;
        id = R.id.list;
        final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
        if (list != null) {
            id = R.id.top_bar;
            final View topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar != null) {
                // The top bar view is wrapped in its own binding, and the field holds that binding
                // rather than the raw view.
                final TopBarWithBackBinding topBarBinding = TopBarWithBackBinding.bind(topBar);
                return new BrandListDialogBinding((ConstraintLayout)rootView, list, topBarBinding);
            }
        }
        // For example, if list is found but top_bar is not, the message names
        // <package>:id/top_bar.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than parent;
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.brand_list_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
