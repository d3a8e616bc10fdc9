/*
 * Wraps a layout whose root is a ConstraintLayout, with no child views bound; bind only checks for
 * null and casts.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 辣度
 */
public final class SpicyViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public SpicyViewHolderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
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
    public static SpicyViewHolderBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView"; a view that is not
        // a ConstraintLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SpicyViewHolderBinding((ConstraintLayout) rootView);
    }
}
