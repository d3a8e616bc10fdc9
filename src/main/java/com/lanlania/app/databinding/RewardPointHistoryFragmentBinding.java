/*
 * Binds a reward point history screen. It holds a RecyclerView, an empty-state ConstraintLayout
 * with an image, a content text and a back-to-home button, and a nested top bar. bind runs six id
 * lookups under an existing root and throws a NullPointerException naming the first one missing.
 * Only after all are found does it wrap the top bar in TopBarWithBackBinding and build the object.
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

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

/**
 * 集點卡點數歷史記錄
 */
public final class RewardPointHistoryFragmentBinding implements ViewBinding {

    /**
     * A MaterialButton under back_to_home.
     */
    @NonNull
    public final MaterialButton backToHome;

    public final TextView content;

    /**
     * A child ConstraintLayout under empty_layout, found independently of the list.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    public final ImageView image;

    /**
     * A RecyclerView under list; the binding does not choose whether the list or the empty layout
     * is visible.
     */
    public final RecyclerView list;

    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments follow the lookup order, with the nested top bar binding last.
     */
    public RewardPointHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton backToHome, @NonNull TextView content,
                                              @NonNull ConstraintLayout emptyLayout, @NonNull ImageView image,
                                              @NonNull RecyclerView list, @NonNull TopBarWithBackBinding topBar) {
        // Stored as given without checks.
        this.rootView = rootView;
        this.backToHome = backToHome;
        this.content = content;
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.list = list;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a ConstraintLayout root, not inflated here, that holds all six ids.
     */
    @NonNull
    public static RewardPointHistoryFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Setting id first lets a break report this exact view.
            id = R.id.back_to_home;
            MaterialButton backToHome = ViewBindings.findChildViewById(rootView, id);
            if (backToHome == null) {
                break missingId;
            }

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

            // top_bar is looked up last, so TopBarWithBackBinding.bind runs only after the other
            // five views exist.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // The cast comes after every lookup, so a wrong root type surfaces only when all ids
            // are present.
            return new RewardPointHistoryFragmentBinding((ConstraintLayout) rootView, backToHome,
                    content, emptyLayout, image, list, binding_topBar);
        }
        // A missing empty_layout, for example, gives a message ending in :id/empty_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
