package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.ViewRootProvider;

/**
 * Holds the container activity's views. getRootView and getRoot return the same ConstraintLayout;
 * getRoot only adds the concrete type.
 */
public final class ActivityContainerBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    public ActivityContainerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
