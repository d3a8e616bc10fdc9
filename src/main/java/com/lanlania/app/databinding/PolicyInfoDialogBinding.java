package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 政策資訊檢視
 */
public final class PolicyInfoDialogBinding implements ViewBinding {

    public final TextView content;
    public final TopBarWithBackBinding topBar;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Arguments are stored as given and never checked for null. getRoot returns rootView, the only
     * one declared non-null.
     */
    public PolicyInfoDialogBinding(
            @NonNull ConstraintLayout rootView
    ,             TextView content,
            TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.content = content;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
