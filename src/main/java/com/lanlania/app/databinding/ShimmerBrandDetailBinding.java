/*
 * Binds a loading placeholder whose root is a NestedScrollView holding one nested shimmer card.
 * bind finds shimmer_image below the root, wraps it with ShimmerCardBinding.bind and returns the
 * binding. If shimmer_image is absent, it throws naming that id.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 品牌主頁
 */
public final class ShimmerBrandDetailBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * 圖
     */
    @NonNull
    public final ShimmerCardBinding shimmerImage;

    public ShimmerBrandDetailBinding(@NonNull NestedScrollView rootView,
                                     @NonNull ShimmerCardBinding shimmerImage) {
        this.rootView = rootView;
        this.shimmerImage = shimmerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ShimmerBrandDetailBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.shimmer_image;
            View shimmerImage = ViewBindings.findChildViewById(rootView, id);
            if (shimmerImage == null) {
                break missingId;
            }
            // ShimmerCardBinding.bind casts the found view to ShimmerFrameLayout, so a
            // shimmer_image of another view type fails here with ClassCastException.
            ShimmerCardBinding binding_shimmerImage = ShimmerCardBinding.bind(shimmerImage);

            // The root is cast to NestedScrollView last; a root of a different type throws
            // ClassCastException.
            return new ShimmerBrandDetailBinding((NestedScrollView) rootView, binding_shimmerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
