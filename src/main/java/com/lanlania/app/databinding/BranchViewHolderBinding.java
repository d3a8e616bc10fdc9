/*
 * Binds a branch list row layout to public final fields: a ConstraintLayout root with ten
 * children, four TextViews and six ImageViews. bind takes a view that has already been built,
 * finds each child by id in alphabetical order from address to title, and stops at the first one
 * that is missing. That case throws a NullPointerException whose message names the id. When every
 * child is found, bind builds the binding, so callers can set text and images without further
 * lookups.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class BranchViewHolderBinding implements ViewBinding {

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

    /**
     * The root, returned with its concrete type.
     */
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * This class has no inflate method; the caller passes the row layout's root, which is cast to
     * ConstraintLayout once all lookups pass.
     */
    @NonNull
    public static BranchViewHolderBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Labelled block: a failed lookup breaks here and skips the return.
        missingId: {
            id = R.id.address;
            // Searches each child's subtree of rootView in child order, not rootView itself, so if
            // two children carry the same id the one under the earlier child wins.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.image;
            // A view found under image but of another class fails the assignment's cast with
            // ClassCastException rather than reaching the missing-view message.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_address;
            ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.iv_contact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_open_time;
            ImageView ivOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenTime == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.open_time;
            TextView openTime = ViewBindings.findChildViewById(rootView, id);
            if (openTime == null) {
                break missingId;
            }

            id = R.id.pin;
            ImageView pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; six of them are ImageViews, so a swap
            // among those would still compile and bind the wrong view to a field.
            return new BranchViewHolderBinding((ConstraintLayout) rootView, address, contact,
                    image, ivAddress, ivContact, ivOpenTime, next, openTime, pin, title);
        }
        // For example, if address through next are found but open_time is missing, id is
        // R.id.open_time and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
