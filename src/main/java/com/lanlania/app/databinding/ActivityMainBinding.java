package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.ViewRootProvider;

/**
 * Holds the main activity's views: the bottom navigation bar and the fragment container. Both root
 * accessors return the one ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView container;

    public ActivityMainBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final BottomNavigationView bottomNavigation,
            @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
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
