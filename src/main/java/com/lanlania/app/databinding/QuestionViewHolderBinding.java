/*
 * Binds a question_view_holder row that has one required child, title. inflate creates the row
 * against the parent and optionally adds it. It returns a binding only if title is found;
 * otherwise it throws a NullPointerException with the resource name of the title id.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 常見問題項目
 */
public final class QuestionViewHolderBinding implements ViewBinding {

    public final TextView title;
    @NonNull
    private final ConstraintLayout rootView;
    public QuestionViewHolderBinding(
            @NonNull ConstraintLayout rootView,
            TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false, followed by addView below, keeps the inflated row as the returned
        // view even when it gets attached.
        View root = inflater.inflate(R.layout.question_view_holder, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new QuestionViewHolderBinding((ConstraintLayout) root, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
