package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 常見問題項目
 */
public final class QuestionViewHolderBinding implements ViewBinding {

    public final TextView title;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The root and title are stored as given. Only the root is declared non-null.
     */
    public QuestionViewHolderBinding(
            @NonNull ConstraintLayout rootView,
            TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
