/*
 * Gives typed, final references to the views of a form whose root is a ConstraintLayout: two
 * IEatsTextInputLayout fields with their TextInputEditText inputs, a CountryPickerView, a
 * MaterialButton, four images and two texts. bind is the entry point for an already inflated tree.
 * It looks up each required child below the root by resource id, in id-name order, and throws on
 * the first one that is absent. Only when every lookup succeeds does it cast the root and pass
 * everything to the constructor, which stores the references without checks. getRoot then returns
 * that same root for attaching to a parent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

public final class ForgetPasswordFragmentBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot; bind fills it with the view it was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final IEatsTextInputLayout birthday;

    @NonNull
    public final ImageView birthdayIcon;

    @NonNull
    public final TextInputEditText birthdayInput;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final IEatsTextInputLayout mobile;

    @NonNull
    public final TextInputEditText mobileInput;

    @NonNull
    public final MaterialButton nextStep;

    @NonNull
    public final TextView notice;

    @NonNull
    public final CountryPickerView picker;

    @NonNull
    public final TextView title;

    public ForgetPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull IEatsTextInputLayout birthday, @NonNull ImageView birthdayIcon,
            @NonNull TextInputEditText birthdayInput, @NonNull ImageView close, @NonNull ImageView icLock,
            @NonNull ConstraintLayout layout, @NonNull IEatsTextInputLayout mobile,
            @NonNull TextInputEditText mobileInput, @NonNull MaterialButton nextStep, @NonNull TextView notice,
            @NonNull CountryPickerView picker, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.birthday = birthday;
        this.birthdayIcon = birthdayIcon;
        this.birthdayInput = birthdayInput;
        this.close = close;
        this.icLock = icLock;
        this.layout = layout;
        this.mobile = mobile;
        this.mobileInput = mobileInput;
        this.nextStep = nextStep;
        this.notice = notice;
        this.picker = picker;
        this.title = title;
    }

    /**
     * Returns ConstraintLayout rather than View, a covariant override of the interface method, so
     * callers can use layout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: with birthday_icon absent, background and birthday are found, id holds
     * R.id.birthday_icon when the break fires, and that name ends up in the message. A view that
     * exists but has a class other than the local's declared type fails with ClassCastException at
     * the assignment instead, because the generic lookup result is cast there.
     */
    @NonNull
    public static ForgetPasswordFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.birthday;
            IEatsTextInputLayout birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.birthday_icon;
            ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
            if (birthdayIcon == null) {
                break missingId;
            }

            id = R.id.birthday_input;
            TextInputEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
            if (birthdayInput == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ic_lock;
            ImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.mobile;
            IEatsTextInputLayout mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.mobile_input;
            TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.next_step;
            MaterialButton nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.notice;
            TextView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.picker;
            CountryPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups pass; a root of some other class throws
            // ClassCastException here, not the missing-view error.
            return new ForgetPasswordFragmentBinding((ConstraintLayout) rootView, background,
                    birthday, birthdayIcon, birthdayInput, close, icLock, layout, mobile,
                    mobileInput, nextStep, notice, picker, title);
        }
        // Runs only after a break. The local reuses the label's name, which Java permits because
        // labels have their own namespace. getResourceName turns the numeric id into its
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
