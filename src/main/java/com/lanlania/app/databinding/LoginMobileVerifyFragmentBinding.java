package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * verifyCode is the plain Material TextInputLayout, not IEatsTextInputLayout as on the login and
 * forgot-password screens. topBar is a nested binding whose views are reached through it.
 */
public final class LoginMobileVerifyFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final MaterialButton send;

    @NonNull
    public final TextView title;

    @NonNull
    public final TopBarWithBackBinding topBar;

    @NonNull
    public final TextInputLayout verifyCode;

    @NonNull
    public final TextInputEditText verifyCodeInput;

    /**
     * countDown, description, mobile and title are all TextView. mobile here is a TextView rather
     * than an input, so code written for LoginFragmentBinding.mobile will not type-check against
     * it.
     */
    public LoginMobileVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countDown, @NonNull TextView description, @NonNull TextView mobile,
            @NonNull MaterialButton send, @NonNull TextView title,
            @NonNull TopBarWithBackBinding topBar, @NonNull TextInputLayout verifyCode,
            @NonNull TextInputEditText verifyCodeInput) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.description = description;
        this.mobile = mobile;
        this.send = send;
        this.title = title;
        this.topBar = topBar;
        this.verifyCode = verifyCode;
        this.verifyCodeInput = verifyCodeInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
