/*
 * Holds an image and three texts (title, subTitle and more) under a ConstraintLayout root. There
 * is no bind here; the caller must locate the views and call the constructor.
 */
package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Layout2ItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * more, subTitle and title are all TextView, so their argument order alone decides which field
     * gets which view.
     */
    public Layout2ItemViewHolderBinding(@NonNull ImageView image, @NonNull TextView more,
            @NonNull TextView subTitle, @NonNull TextView title, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.image = image;
        this.more = more;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
