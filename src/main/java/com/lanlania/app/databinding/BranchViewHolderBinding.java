package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewRootProvider;

/**
 * Views for one branch row in a list. The constructor takes arguments in alphabetical field order
 * after rootView. Several share the ImageView or TextView type, so a swapped pair compiles but
 * binds the wrong view.
 */
public final class BranchViewHolderBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView contact;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final ImageView ivOpenTime;

    @NonNull
    public final ImageView next;

    @NonNull
    public final TextView openTime;

    @NonNull
    public final ImageView pin;

    @NonNull
    public final TextView title;

    public BranchViewHolderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView address, @NonNull final TextView contact,
            @NonNull final ImageView image, @NonNull final ImageView ivAddress,
            @NonNull final ImageView ivContact, @NonNull final ImageView ivOpenTime,
            @NonNull final ImageView next, @NonNull final TextView openTime,
            @NonNull final ImageView pin, @NonNull final TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.contact = contact;
        this.image = image;
        this.ivAddress = ivAddress;
        this.ivContact = ivContact;
        this.ivOpenTime = ivOpenTime;
        this.next = next;
        this.openTime = openTime;
        this.pin = pin;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Same object as getRootView, returned with its concrete type.
     */
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
