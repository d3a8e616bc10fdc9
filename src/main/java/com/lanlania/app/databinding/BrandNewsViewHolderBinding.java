/*
 * Binds a brand news list item layout to typed fields under a CardView root: a
 * FloatingActionButton brandImage, brandName, date and title texts, and an image. inflate builds
 * the view and optionally attaches it to parent. It then finds the five children in alphabetical
 * id order. The first one missing breaks out of the labelled block and is named in a
 * NullPointerException. Otherwise inflate returns the binding.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandNewsViewHolderBinding implements ViewBinding {

    /**
     * Typed as CardView, so the layout's root element must be a CardView for the cast in inflate
     * to succeed.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FloatingActionButton brandImage;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public BrandNewsViewHolderBinding(@NonNull final CardView rootView,
            @NonNull final FloatingActionButton brandImage, @NonNull final TextView brandName,
            @NonNull final TextView date, @NonNull final ImageView image,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.brandName = brandName;
        this.date = date;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public final CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than parent,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.brand_news_view_holder, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.brand_image;
            // brand_image must be a FloatingActionButton or a subclass of it, or the cast on this
            // assignment throws ClassCastException.
            FloatingActionButton brandImage = ViewBindings.findChildViewById(root, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(root, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(root, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The cast to CardView runs only after all five lookups pass, and getRoot returns it
            // with that type.
            return new BrandNewsViewHolderBinding((CardView) root, brandImage, brandName, date,
                    image, title);
        }
        // For example, if brand_image, brand_name and date are found but image is not, the message
        // names <package>:id/image.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
