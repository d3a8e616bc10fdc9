/*
 * Binds a brand image item layout whose ConstraintLayout root holds one ImageView. inflate creates
 * the view, adds it to parent only on request, finds the image child and wraps both. If the image
 * is missing, it throws a NullPointerException that names the id.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BrandImageViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public BrandImageViewHolderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static BrandImageViewHolderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent supplies the layout params; the view is added to it only when attachToParent is
        // true (RecyclerView items pass false and leave adding the view to the RecyclerView).
        final View root = inflater.inflate(R.layout.brand_image_view_holder, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        // Kept only for the error message; the lookup itself uses R.id.image directly.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
        if (image != null) {
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new BrandImageViewHolderBinding((ConstraintLayout)root, image);
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
