/*
 * Binds a ConstraintLayout root with an image, title and content texts, and two MaterialButtons
 * named for login and register. bind resolves the five children by id in id-name order and throws
 * on the first missing one; the constructor keeps them as given.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

public final class Guideline3FragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextView title;

    /**
     * Two TextViews (content, title) and two MaterialButtons (loginButton, registerButton) share
     * types, so transposing either pair compiles. Only the argument position decides which field
     * gets which view.
     */
    public Guideline3FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull ImageView image, @NonNull MaterialButton loginButton, @NonNull MaterialButton registerButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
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
     * Example: if register_button is absent, content, image and login_button are found first, id
     * ends as R.id.register_button, and the thrown message carries that resource name.
     */
    @NonNull
    public static Guideline3FragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            // Reached only when all five lookups succeed; the root is cast here.
            return new Guideline3FragmentBinding((ConstraintLayout) rootView, content, image,
                    loginButton, registerButton, title);
        }
        // Reached only through a break, with id still naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
