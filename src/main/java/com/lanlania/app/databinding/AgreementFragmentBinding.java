/*
 * Binds an agreement screen's layout to typed fields: an agree button, a bottom area, a text
 * container and a top bar. bind checks the ids in nested ifs in the order agree, bottom_area,
 * container, top_bar. id is updated before each lookup, so when a check fails the message names
 * the first view that was not found. The top bar view is wrapped in its own TopBarWithBackBinding,
 * and that nested binding, not the raw view, is what the field holds.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AgreementFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton agree;

    @NonNull
    public final ConstraintLayout bottomArea;

    @NonNull
    public final TextView container;

    @NonNull
    public final TopBarWithBackBinding topBar;

    public AgreementFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton agree, @NonNull final ConstraintLayout bottomArea,
            @NonNull final TextView container, @NonNull final TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.agree = agree;
        this.bottomArea = bottomArea;
        this.container = container;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementFragmentBinding bind(@NonNull final View rootView) {
        // Reassigned before each lookup so the throw below reports the one that failed.
        int id;
        id = R.id.agree;
        final MaterialButton agree = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.agree);
        if (agree != null) {
            id = R.id.bottom_area;
            final ConstraintLayout bottomArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_area);
            if (bottomArea != null) {
                id = R.id.container;
                final TextView container = (TextView) ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    id = R.id.top_bar;
                    // Found as a plain View and handed to TopBarWithBackBinding.bind, which wraps
                    // it in a binding of its own.
                    final View topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
                    if (topBar != null) {
                        final TopBarWithBackBinding topBarBinding = TopBarWithBackBinding.bind(topBar);
                        // Reached only when all four lookups succeed; the cast requires the root
                        // to be a ConstraintLayout.
                        return new AgreementFragmentBinding((ConstraintLayout)rootView, agree, bottomArea, container, topBarBinding);
                    }
                }
            }
        }
        // For example, if agree is found but bottom_area is not, id holds R.id.bottom_area and the
        // message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
