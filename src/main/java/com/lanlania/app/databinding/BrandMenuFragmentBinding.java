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

/**
 * Binds a brand menu screen layout to typed fields under a ConstraintLayout root: three
 * RecyclerViews for categories, combos and dishes, plus emptyContent text, an emptyLayout and an
 * image. bind looks up the six ids in alphabetical order from category_list to image. The first
 * missing one breaks out of the labelled block and is named in a NullPointerException. Otherwise
 * the constructor stores every reference.
 */
public final class BrandMenuFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three RecyclerView fields share a type and differ only by id, so nothing at compile time
     * catches a mix-up.
     */
    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView comboList;

    @NonNull
    public final RecyclerView dishList;

    @NonNull
    public final TextView emptyContent;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView image;

    public BrandMenuFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView categoryList, @NonNull final RecyclerView comboList,
            @NonNull final RecyclerView dishList, @NonNull final TextView emptyContent,
            @NonNull final ConstraintLayout emptyLayout, @NonNull final ImageView image) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.comboList = comboList;
        this.dishList = dishList;
        this.emptyContent = emptyContent;
        this.emptyLayout = emptyLayout;
        this.image = image;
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
    public static BrandMenuFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Labelled block: a failed lookup breaks here and skips the constructor call.
        missingId: {
            id = R.id.category_list;
            // Searches each child's subtree in child order, skipping rootView itself; a view of
            // another class under this id throws ClassCastException here.
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.combo_list;
            RecyclerView comboList = ViewBindings.findChildViewById(rootView, id);
            if (comboList == null) {
                break missingId;
            }

            id = R.id.dish_list;
            RecyclerView dishList = ViewBindings.findChildViewById(rootView, id);
            if (dishList == null) {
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

            // The first three arguments are all RecyclerViews, so their order must match the
            // constructor exactly; a swap would still compile.
            return new BrandMenuFragmentBinding((ConstraintLayout) rootView, categoryList,
                    comboList, dishList, emptyContent, emptyLayout, image);
        }
        // For example, if category_list is found but combo_list is not, id holds R.id.combo_list
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
