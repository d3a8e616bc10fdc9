package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlania.app.R;

import views.ViewBinder;

import binding.ViewRootProvider;

public final class BrandImageViewHolderBinding implements ViewRootProvider {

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
            @Nullable final ViewGroup parent) {
        // attachToRoot is false: parent only provides layout params, and adding the view to a
        // parent is left to the caller.
        final View root = inflater.inflate(R.layout.brand_image_view_holder, parent, false);
        int id = R.id.image;
        ImageView image = (ImageView) ViewBinder.findChildViewById(root, R.id.image);
        if (image != null) {
            return new BrandImageViewHolderBinding((ConstraintLayout)root, image);
        }
        // Thrown when the layout has no R.id.image. getResourceName turns the int id into a
        // readable name for the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
