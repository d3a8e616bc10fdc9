/*
 * Binds a news list item: a ConstraintLayout root with a main image, a brand image, and brand
 * name, date and title texts. bind finds the five children by id and throws on the first one
 * missing. getRoot returns the root typed as ConstraintLayout.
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
     * Argument order (brandImage, image, brandName, date, title, root) differs from the field
     * order. With two ImageViews and three TextViews, a misordered call compiles and can put, for
     * example, the date view in the title field.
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

    /**
     * Example: if date is absent, brand_image and brand_name are found, id stays at R.id.date, and
     * the exception names that resource.
     */
    @NonNull
    public static HomeNewsItemViewHolderBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.brand_image;
            ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed.
            return new HomeNewsItemViewHolderBinding(brandImage, image, brandName, date, title,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
