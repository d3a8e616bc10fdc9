package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Guideline2FragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * This has the same parameter shape as Guideline1FragmentBinding, but the two are distinct
     * types and not interchangeable. content and title share a type, so order matters.
     */
    public Guideline2FragmentBinding(@NonNull ImageView image, @NonNull TextView content,
            @NonNull TextView title, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
