/*
 * Binds the main activity layout, which holds a bottom navigation bar and a fragment container, to
 * typed fields. inflate builds the tree, optionally attaches it to parent, then looks up each
 * required child in turn. The first child that is missing ends the labelled block, and its id is
 * named in a NullPointerException. Otherwise the binding wraps the ConstraintLayout root and both
 * children.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {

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

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than parent,
        // while parent still supplies layout params; any attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Lookups run in this order, so if both views were missing the message would name
            // bottom_navigation.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) root, bottomNavigation, container);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
