package com.lanlania.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No child views are exposed here. The root layout is reachable only through getRoot.
 */
public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public ProgressDialogBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
