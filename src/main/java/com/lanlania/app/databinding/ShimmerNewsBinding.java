/*
 * Binds the news loading placeholder: a NestedScrollView root with two circle placeholders (image
 * icon and list icon) and two card placeholders (list text and title). bind looks up the four ids
 * below the root in that order and wraps each with the matching shimmer binding's bind. It throws
 * naming the first id it cannot find.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * Holds only final references set once in the constructor; with no setters, rebinding means
 * calling bind again on a view.
 */
public final class ShimmerNewsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding shimmerImageIcon;
    /**
     * Circle placeholder under id shimmer_list_icon; ShimmerCircleBinding.bind requires it to be a
     * ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerCircleBinding shimmerListIcon;
    /**
     * Card placeholder under id shimmer_list_text, the third lookup.
     */
    @NonNull
    public final ShimmerCardBinding shimmerListText;
    /**
     * Card under id shimmer_title, the last lookup; its absence is reported only if the other
     * three ids exist.
     */
    @NonNull
    public final ShimmerCardBinding shimmerTitle;

    public ShimmerNewsBinding(@NonNull NestedScrollView rootView,
                              @NonNull ShimmerCircleBinding shimmerImageIcon,
                              @NonNull ShimmerCircleBinding shimmerListIcon,
                              @NonNull ShimmerCardBinding shimmerListText,
                              @NonNull ShimmerCardBinding shimmerTitle) {
        this.rootView = rootView;
        this.shimmerImageIcon = shimmerImageIcon;
        this.shimmerListIcon = shimmerListIcon;
        this.shimmerListText = shimmerListText;
        this.shimmerTitle = shimmerTitle;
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
    public static ShimmerNewsBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.shimmer_image_icon;
            View shimmerImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerImageIcon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_shimmerImageIcon = ShimmerCircleBinding.bind(shimmerImageIcon);

            id = R.id.shimmer_list_icon;
            View shimmerListIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerListIcon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_shimmerListIcon = ShimmerCircleBinding.bind(shimmerListIcon);

            id = R.id.shimmer_list_text;
            View shimmerListText = ViewBindings.findChildViewById(rootView, id);
            if (shimmerListText == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerListText = ShimmerCardBinding.bind(shimmerListText);

            id = R.id.shimmer_title;
            View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitle == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerTitle = ShimmerCardBinding.bind(shimmerTitle);

            // The two circle bindings share a type, as do the two cards, so the compiler accepts
            // them swapped; the argument order must follow the constructor.
            return new ShimmerNewsBinding((NestedScrollView) rootView, binding_shimmerImageIcon,
                    binding_shimmerListIcon, binding_shimmerListText, binding_shimmerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
