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

public final class BannerItemViewBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public BannerItemViewBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static BannerItemViewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // attachToRoot is false, so the new view is not added to parent. parent only supplies
        // layout params, and adding the view is left to the caller, as RecyclerView items require.
        final View root = inflater.inflate(R.layout.banner_item_view, parent, false);
        int id = R.id.image;
        ImageView image = (ImageView) ViewBinder.findChildViewById(root, R.id.image);
        if (image != null) {
            return new BannerItemViewBinding((ConstraintLayout)root, image);
        }
        // Thrown when the layout has no R.id.image; the message names that id.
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
