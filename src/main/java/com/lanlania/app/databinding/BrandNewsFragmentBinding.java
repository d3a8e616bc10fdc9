/*
 * Binds a brand news screen layout to typed fields under a ConstraintLayout root: content text, an
 * emptyLayout, an image and a RecyclerView list. bind looks up content, empty_layout, image and
 * list in that order. The first missing one breaks out of the labelled block and is named in a
 * NullPointerException. Otherwise bind calls the constructor.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class BrandNewsFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    /**
     * Parameters begin with image and content and put rootView third, which differs from the field
     * order; bind passes its arguments in this same order.
     */
    public BrandNewsFragmentBinding(@NonNull final ImageView image,
            @NonNull final TextView content, @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout emptyLayout, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.content = content;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandNewsFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast here, after all four lookups, and goes in as the third argument.
            return new BrandNewsFragmentBinding(image, content, (ConstraintLayout) rootView,
                    emptyLayout, list);
        }
        // For example, if content and empty_layout are found but image is not, the message names
        // <package>:id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
