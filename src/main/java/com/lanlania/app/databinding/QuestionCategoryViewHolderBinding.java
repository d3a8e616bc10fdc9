/*
 * Binds the question_category_view_holder row: an indicator image, a child ConstraintLayout, a
 * nested RecyclerView and a title. inflate creates the row against the parent, optionally adds it,
 * then finds indicator, layout, list and title in that order. Any missing child stops the build
 * with a NullPointerException carrying that child's resource name, so a returned binding has all
 * four views.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 常見問題類別
 */
public final class QuestionCategoryViewHolderBinding implements ViewBinding {
    public final ImageView indicator;

    /**
     * A child ConstraintLayout found under R.id.layout; it is held apart from rootView, which is
     * what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    public final RecyclerView list;

    public final TextView title;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order (indicator, title, root, layout, list) matches neither the field order
     * nor the lookup order. Root and layout are adjacent ConstraintLayouts, so a call that swaps
     * them still compiles but binds the wrong view.
     */
    public QuestionCategoryViewHolderBinding(
            ImageView indicator,
            TextView title
    ,             ConstraintLayout rootView,
            ConstraintLayout layout,
            RecyclerView list) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.layout = layout;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row itself, with layout params taken from
        // parent, so the root and not parent is the view that is cast and stored.
        View root = inflater.inflate(R.layout.question_category_view_holder, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found.
        missingId: {
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(root, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
            return new QuestionCategoryViewHolderBinding(indicator, title, (ConstraintLayout) root,
                    layout, list);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
