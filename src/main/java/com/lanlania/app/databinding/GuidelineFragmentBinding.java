package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Same views as Guideline3FragmentBinding plus contentLayout, a NestedScrollView. Code typed
 * against one of these bindings does not accept the other.
 */
public final class GuidelineFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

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
     * The two MaterialButtons and the two TextViews can be swapped without a compile error. Here
     * rootView is first, unlike Guideline1 and Guideline2.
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

}
