package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 集點卡點數歷史記錄
 */
public final class RewardPointHistoryFragmentBinding implements ViewBinding {

    @NonNull
    public final MaterialButton backToHome;

    public final TextView content;

    /**
     * emptyLayout and list are held separately. This binding sets no visibility on either.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    public final ImageView image;

    public final RecyclerView list;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are rootView first, then the fields in alphabetical order. All are declared
     * non-null, but none is checked at runtime.
     */
    public RewardPointHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton backToHome, @NonNull TextView content,
                                              @NonNull ConstraintLayout emptyLayout, @NonNull ImageView image,
                                              @NonNull RecyclerView list, @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.backToHome = backToHome;
        this.content = content;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.list = list;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
