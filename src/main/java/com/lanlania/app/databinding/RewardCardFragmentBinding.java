/*
 * Binds a reward card list screen: a RecyclerView and a nested top bar. bind finds list and then
 * top_bar under an existing root, throws a NullPointerException naming the first one missing, and
 * wraps the top bar in TopBarWithBackBinding before building the object.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 集點卡
 */
public final class RewardCardFragmentBinding implements ViewBinding {

    public final RecyclerView list;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the list, the nested binding and the root as given.
     */
    public RewardCardFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
                                      @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.list = list;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. It needs a ConstraintLayout root that holds both ids.
     */
    @NonNull
    public static RewardCardFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Runs only after list and top_bar are both found.
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            return new RewardCardFragmentBinding((ConstraintLayout) rootView, list, binding_topBar);
        }
        // If only the top bar is absent, the message ends in :id/top_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
