package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * Binds a brand location screen layout to typed fields under a ConstraintLayout root: an area
 * LinearLayout with areaTitle, emptyContent text, an emptyLayout, an image and a RecyclerView
 * list. bind looks up the six ids in alphabetical order from area to list. The first one missing
 * breaks out of the labelled block and is named in a NullPointerException. Otherwise the
 * constructor stores all six views with the root.
 */
public final class BrandLocationFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout area;

    @NonNull
    public final TextView areaTitle;

    @NonNull
    public final TextView emptyContent;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    public BrandLocationFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout area, @NonNull final TextView areaTitle,
            @NonNull final TextView emptyContent, @NonNull final ConstraintLayout emptyLayout,
            @NonNull final ImageView image, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.area = area;
        this.areaTitle = areaTitle;
        this.emptyContent = emptyContent;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.list = list;
    }

    /**
     * Declared to return View, although the stored root is a ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandLocationFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Labelled block: a failed lookup breaks here and skips the constructor call.
        missingId: {
            id = R.id.area;
            // Searches each child's subtree in child order, skipping rootView itself. A match of
            // another class throws ClassCastException at this assignment rather than reaching the
            // missing-view message.
            LinearLayout area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.area_title;
            TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
            if (areaTitle == null) {
                break missingId;
            }

            id = R.id.empty_content;
            TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
            if (emptyContent == null) {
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

            // The cast requires the root to be a ConstraintLayout, and it runs only after all six
            // lookups have passed.
            return new BrandLocationFragmentBinding((ConstraintLayout) rootView, area, areaTitle,
                    emptyContent, emptyLayout, image, list);
        }
        // For example, if area and area_title are found but empty_content is not, id holds
        // R.id.empty_content and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
