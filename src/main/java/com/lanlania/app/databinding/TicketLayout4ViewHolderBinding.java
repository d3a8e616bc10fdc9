package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 佈局-4
 */
public final class TicketLayout4ViewHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bg
     */
    @NonNull
    public final ImageView background;
    /**
     * subTitle
     */
    @NonNull
    public final TextView subTitle;
    /**
     * title
     */
    @NonNull
    public final TextView title;

    /**
     * Unlike the other bindings here, rootView comes last in this constructor. subTitle and title
     * share a type, so their order is not checked either.
     */
    public TicketLayout4ViewHolderBinding(@NonNull ImageView background, @NonNull TextView subTitle,
                                          @NonNull TextView title,
                                          @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.background = background;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
