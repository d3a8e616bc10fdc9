/*
 * Wraps an already inflated root view, which must be a ConstraintLayout; no child views are looked
 * up.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast silently and the binding would hold a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ProgressDialogBinding((ConstraintLayout) rootView);
    }
}
