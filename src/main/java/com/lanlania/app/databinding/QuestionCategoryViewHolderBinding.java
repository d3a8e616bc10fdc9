package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 常見問題類別
 */
public final class QuestionCategoryViewHolderBinding implements ViewBinding {
    public final ImageView indicator;

    @NonNull
    public final ConstraintLayout layout;

    public final RecyclerView list;

    public final TextView title;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root is the third argument, after indicator and title, not the first. Callers pass
     * arguments by position, so swapping the two ConstraintLayout arguments still compiles.
     */
    public QuestionCategoryViewHolderBinding(
            ImageView indicator,
            TextView title
    ,             ConstraintLayout rootView,
            ConstraintLayout layout,
            RecyclerView list) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.layout = layout;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
