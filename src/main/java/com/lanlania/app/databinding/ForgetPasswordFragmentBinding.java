package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding can never be pointed at other views.
 */
public final class ForgetPasswordFragmentBinding implements ViewBinding {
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
     * Declared as ConstraintLayout, so callers get the root's layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
