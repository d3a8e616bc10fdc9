/*
 * Holds an image, a point text and a title under a CardView root, with no bind method; the caller
 * supplies every view to the constructor.
 */
package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class Layout3ItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView point;

    @NonNull
    public final TextView title;

    /**
     * Here the root comes first. point and title share the TextView type, so swapping them still
     * compiles.
     */
    public Layout3ItemViewHolderBinding(@NonNull CardView rootView, @NonNull ImageView image,
            @NonNull TextView point, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.point = point;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
