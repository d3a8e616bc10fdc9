/*
 * Gives typed access to the views of the policy_info_dialog layout: a content TextView and a
 * nested top bar. inflate builds the view tree, optionally attaches it, then looks up content and
 * top_bar under the new root in that order. The first id not found stops the build with a
 * NullPointerException naming that id, so a returned binding never holds a missing view. The top
 * bar view is wrapped by TopBarWithBackBinding.bind and kept as that binding, not as a raw view.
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
 * 政策資訊檢視
 */
public final class PolicyInfoDialogBinding implements ViewBinding {

    public final TextView content;
    public final TopBarWithBackBinding topBar;
    @NonNull
    private final ConstraintLayout rootView;
    public PolicyInfoDialogBinding(
            @NonNull ConstraintLayout rootView
    ,             TextView content,
            TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.content = content;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // but still return the inflated root, which is what gets cast and stored below.
        View root = inflater.inflate(R.layout.policy_info_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(root, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            return new PolicyInfoDialogBinding((ConstraintLayout) root, content, binding_topBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
