/*
 * Binds a ConstraintLayout root that holds a NestedScrollView, an image, title and content texts,
 * and login and register buttons. bind resolves the six children by id in id-name order and throws
 * on the first one absent. The constructor stores them, and getRoot returns the root.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

public final class GuidelineFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * Typed as NestedScrollView, so the view carrying content_layout must be that class or a
     * subclass, or its lookup fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextView title;

    /**
     * The same-typed pairs content/title and loginButton/registerButton can be swapped without a
     * compile error, so each argument position must match the field it feeds.
     */
    public GuidelineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull NestedScrollView contentLayout, @NonNull ImageView image,
            @NonNull MaterialButton loginButton, @NonNull MaterialButton registerButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.image = image;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * content and content_layout are separate lookups, each searched from the root on its own.
     * Example: with the scroll view missing, content is found, id stays at R.id.content_layout,
     * and the error names it.
     */
    @NonNull
    public static GuidelineFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_layout;
            NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.register_button;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast of the root runs only after all six views are found.
            return new GuidelineFragmentBinding((ConstraintLayout) rootView, content,
                    contentLayout, image, loginButton, registerButton, title);
        }
        // Only a break reaches this; the message uses the resource's full name rather than the
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
