/*
 * Inflates the select_combo_view_holder layout and wraps its root LinearLayout with typed
 * references to the check ImageView and the title TextView. inflate inflates the row and attaches
 * it only on request. It then looks up each child by id in a fixed order and passes them to the
 * constructor, failing on the first one that is absent.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * Holds the views of one combo row. inflate finds every view in the inflated row and passes it
 * in.
 */
public final class SelectComboViewHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * 勾
     */
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView title;

    public SelectComboViewHolderBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView check,
                                        @NonNull TextView title) {
        this.rootView = rootView;
        this.check = check;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SelectComboViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the row itself rather than parent, while
        // parent still supplies layout params. When attachToParent is true, parent must not be
        // null, since addView is called on it.
        View root = inflater.inflate(R.layout.select_combo_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // The end of this block can only be reached through a break, because its last statement
        // returns. The throw below therefore runs only after a lookup came back null.
        missingId: {
            id = R.id.check;
            // The assignment casts the generic result to ImageView, so a view with this id but
            // another class fails with ClassCastException rather than the missing-view error.
            ImageView check = ViewBindings.findChildViewById(root, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new SelectComboViewHolderBinding((LinearLayout) root, check, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
