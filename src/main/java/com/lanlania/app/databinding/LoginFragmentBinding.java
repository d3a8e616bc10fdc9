package com.lanlania.app.databinding;

import android.view.View;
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
 * mobile and password are IEatsTextInputLayout fields. Their edit texts are the separate
 * mobileInput and passwordInput fields.
 */
public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView errorDisplay;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final IEatsTextInputLayout mobile;

    @NonNull
    public final TextInputEditText mobileInput;

    @NonNull
    public final IEatsTextInputLayout password;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final CountryPickerView picker;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView title;

    /**
     * Fourteen positional arguments. mobile/password, mobileInput/passwordInput,
     * loginButton/registerButton and the four TextViews each share a type. A swap compiles and
     * could, for example, bind the password box as the mobile box.
     */
    public LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull TextView errorDisplay, @NonNull TextView forgetPassword,
            @NonNull ConstraintLayout layout, @NonNull MaterialButton loginButton,
            @NonNull IEatsTextInputLayout mobile, @NonNull TextInputEditText mobileInput,
            @NonNull IEatsTextInputLayout password, @NonNull TextInputEditText passwordInput,
            @NonNull CountryPickerView picker, @NonNull MaterialButton registerButton,
            @NonNull TextView skip, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.errorDisplay = errorDisplay;
        this.forgetPassword = forgetPassword;
        this.layout = layout;
        this.loginButton = loginButton;
        this.mobile = mobile;
        this.mobileInput = mobileInput;
        this.password = password;
        this.passwordInput = passwordInput;
        this.picker = picker;
        this.registerButton = registerButton;
        this.skip = skip;
        this.title = title;
    }

    /**
     * Returns View even though rootView is a ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
