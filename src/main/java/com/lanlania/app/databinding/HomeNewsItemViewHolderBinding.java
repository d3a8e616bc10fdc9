package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one news row. getRoot keeps the ConstraintLayout type, so list code can use it
 * without casting.
 */
public final class HomeNewsItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Order differs from the fields: both ImageViews first, then three TextViews, then the root.
     * Swapping brandImage with image, or any of brandName, date and title, compiles silently.
     */
    public HomeNewsItemViewHolderBinding(@NonNull ImageView brandImage, @NonNull ImageView image,
            @NonNull TextView brandName, @NonNull TextView date, @NonNull TextView title,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.brandName = brandName;
        this.date = date;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
