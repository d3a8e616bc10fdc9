/*
 * Binds a reward point row that has an image and a text. bind finds image and then text under an
 * existing root, throws a NullPointerException naming the first one missing, and otherwise casts
 * the root to ConstraintLayout and stores all three.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class RewardPointViewHolderBinding implements ViewBinding {
    public final ImageView image;
    public final TextView text;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Stores the root, image and text as given without checks.
     */
    public RewardPointViewHolderBinding(
            @NonNull ConstraintLayout rootView
    ,         ImageView image,
    TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. The given root must be a ConstraintLayout that holds both ids.
     */
    @NonNull
    public static RewardPointViewHolderBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // image is looked up first, so with both missing, the error names image.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new RewardPointViewHolderBinding((ConstraintLayout) rootView, image, text);
        }
        // A missing text yields a message ending in :id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
