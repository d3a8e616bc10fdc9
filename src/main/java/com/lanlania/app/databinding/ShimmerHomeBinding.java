/*
 * Binds the home loading placeholder: a NestedScrollView root with five shimmer cards (banner,
 * news title, slots A to C), three status LinearLayouts, a status ConstraintLayout and a top-bar
 * ConstraintLayout. bind looks up ten ids in constructor order. Each card id is wrapped with
 * ShimmerCardBinding.bind as soon as it is found, while the layouts are kept as plain views. The
 * first id not found ends the walk with a NullPointerException naming it, and later ids are not
 * checked.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 首頁
 */
public final class ShimmerHomeBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    /**
     * banner
     */
    @NonNull
    public final ShimmerCardBinding shimmerBanner;
    /**
     * 最新報導
     */
    @NonNull
    public final ShimmerCardBinding shimmerNewsTitle;
    /**
     * One of three slot placeholders bound the same way; each must be a ShimmerFrameLayout, since
     * ShimmerCardBinding.bind casts it.
     */
    @NonNull
    public final ShimmerCardBinding shimmerSlotA;
    @NonNull
    public final ShimmerCardBinding shimmerSlotB;
    @NonNull
    public final ShimmerCardBinding shimmerSlotC;
    /**
     * A plain LinearLayout, not wrapped in a nested binding; a view of another type with id
     * shimmer_status1 throws ClassCastException at its lookup.
     */
    @NonNull
    public final LinearLayout shimmerStatus1;
    @NonNull
    public final LinearLayout shimmerStatus2;
    @NonNull
    public final LinearLayout shimmerStatus3;
    /**
     * ConstraintLayout found under id shimmer_status_layout; every lookup starts from the root,
     * none from inside this layout.
     */
    @NonNull
    public final ConstraintLayout shimmerStatusLayout;
    /**
     * 資訊欄
     */
    @NonNull
    public final ConstraintLayout shimmerTopBar;

    public ShimmerHomeBinding(@NonNull NestedScrollView rootView,
                              @NonNull ShimmerCardBinding shimmerBanner,
                              @NonNull ShimmerCardBinding shimmerNewsTitle,
                              @NonNull ShimmerCardBinding shimmerSlotA,
                              @NonNull ShimmerCardBinding shimmerSlotB,
                              @NonNull ShimmerCardBinding shimmerSlotC,
                              @NonNull LinearLayout shimmerStatus1,
                              @NonNull LinearLayout shimmerStatus2,
                              @NonNull LinearLayout shimmerStatus3,
                              @NonNull ConstraintLayout shimmerStatusLayout,
                              @NonNull ConstraintLayout shimmerTopBar) {
        this.rootView = rootView;
        this.shimmerBanner = shimmerBanner;
        this.shimmerNewsTitle = shimmerNewsTitle;
        this.shimmerSlotA = shimmerSlotA;
        this.shimmerSlotB = shimmerSlotB;
        this.shimmerSlotC = shimmerSlotC;
        this.shimmerStatus1 = shimmerStatus1;
        this.shimmerStatus2 = shimmerStatus2;
        this.shimmerStatus3 = shimmerStatus3;
        this.shimmerStatusLayout = shimmerStatusLayout;
        this.shimmerTopBar = shimmerTopBar;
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

    /**
     * rootView must be the inflated home placeholder, since every id, including those of the
     * nested cards, is searched for below it.
     */
    @NonNull
    public static ShimmerHomeBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.shimmer_banner;
            View shimmerBanner = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBanner == null) {
                break missingId;
            }
            // The banner is wrapped immediately, so a banner of the wrong type throws
            // ClassCastException before any later id is looked up.
            ShimmerCardBinding binding_shimmerBanner = ShimmerCardBinding.bind(shimmerBanner);

            id = R.id.shimmer_news_title;
            View shimmerNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNewsTitle == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerNewsTitle = ShimmerCardBinding.bind(shimmerNewsTitle);

            id = R.id.shimmer_slot_a;
            View shimmerSlotA = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlotA == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerSlotA = ShimmerCardBinding.bind(shimmerSlotA);

            id = R.id.shimmer_slot_b;
            View shimmerSlotB = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlotB == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerSlotB = ShimmerCardBinding.bind(shimmerSlotB);

            id = R.id.shimmer_slot_c;
            View shimmerSlotC = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlotC == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerSlotC = ShimmerCardBinding.bind(shimmerSlotC);

            // From here on, the lookups return layouts directly, typed by the assignment rather
            // than wrapped in a nested binding.
            id = R.id.shimmer_status1;
            LinearLayout shimmerStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatus1 == null) {
                break missingId;
            }

            id = R.id.shimmer_status2;
            LinearLayout shimmerStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatus2 == null) {
                break missingId;
            }

            id = R.id.shimmer_status3;
            LinearLayout shimmerStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatus3 == null) {
                break missingId;
            }

            id = R.id.shimmer_status_layout;
            ConstraintLayout shimmerStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatusLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_top_bar;
            ConstraintLayout shimmerTopBar = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTopBar == null) {
                break missingId;
            }

            // The five card bindings come first in constructor order. Because they share a type,
            // swapping two of them still compiles and would mislabel the fields without any error.
            return new ShimmerHomeBinding((NestedScrollView) rootView, binding_shimmerBanner,
                    binding_shimmerNewsTitle, binding_shimmerSlotA, binding_shimmerSlotB,
                    binding_shimmerSlotC, shimmerStatus1, shimmerStatus2, shimmerStatus3,
                    shimmerStatusLayout, shimmerTopBar);
        }
        // Example: a layout missing both shimmer_slot_b and shimmer_top_bar reports only
        // shimmer_slot_b, because that lookup runs first and breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
