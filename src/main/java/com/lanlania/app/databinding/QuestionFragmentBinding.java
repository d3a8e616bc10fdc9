package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 常見問題詳情
 */
public final class QuestionFragmentBinding implements ViewBinding {

    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView question;

    @NonNull
    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All four arguments are declared non-null, but nothing checks them at runtime. answer and
     * question are both TextView, so swapping them still compiles.
     */
    public QuestionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
                                    @NonNull TextView question, @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.answer = answer;
        this.question = question;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
