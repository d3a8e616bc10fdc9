/*
 * Binds an already inflated view whose root is a ConstraintLayout, exposing its RecyclerView list
 * and its top bar as a nested TopBarWithBackBinding. bind looks up list and then top_bar below the
 * root and constructs the binding. getRoot and getRootView return the same root, one typed as View
 * and the other as ConstraintLayout.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * 選擇國家
 */
public final class SelectCountryFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 列表
     */
    @NonNull
    public final RecyclerView list;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    public SelectCountryFragmentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView list,
                                        @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.list = list;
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
    public static SelectCountryFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one fails with its resource name.
        int id;
        missingId:
        {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // The top bar is fetched as a plain View and handed to TopBarWithBackBinding.bind, so
            // any exception that call raises propagates out of this bind.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child was found.
            return new SelectCountryFragmentBinding((ConstraintLayout) rootView, list,
                    binding_topBar);
        }
        // Only the first absent id in lookup order is named; if list and top_bar are both absent,
        // the message cites list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
