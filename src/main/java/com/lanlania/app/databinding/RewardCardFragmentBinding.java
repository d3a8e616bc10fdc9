package com.lanlania.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 集點卡
 */
public final class RewardCardFragmentBinding implements ViewBinding {

    public final RecyclerView list;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The list and top bar are stored as given. The root passed here is the instance getRoot
     * returns.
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

}
