/*
 * Holds an image, a point text and a title under a ConstraintLayout root. There is no bind method,
 * so whoever inflates the item must find the views and call the constructor directly.
 */
package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Layout1ItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView point;

    @NonNull
    public final TextView title;

    /**
     * point and title are both TextView, so their order here must match the caller's.
     */
    public Layout1ItemViewHolderBinding(@NonNull ImageView image, @NonNull TextView point,
            @NonNull TextView title, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.image = image;
        this.point = point;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
