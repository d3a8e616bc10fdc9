/*
 * Binds the container activity's layout to a typed field. inflate builds the view tree with no
 * parent and finds the one required FragmentContainerView child. It then returns a binding over
 * the root and that child, or throws an error that names the missing id.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * Holds the container activity's views. getRoot returns the root with its concrete type,
 * ConstraintLayout.
 */
public final class ActivityContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    public ActivityContainerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached anywhere and its own layout_ attributes have
        // no parent to apply to, so the caller must add getRoot to a window or group.
        View root = inflater.inflate(R.layout.activity_container, null, false);
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // A failed lookup breaks out of this block to the throw and skips the return.
        missingId: {
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityContainerBinding((ConstraintLayout) root, container);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
