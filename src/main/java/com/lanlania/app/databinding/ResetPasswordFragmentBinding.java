package com.lanlania.app.databinding;

import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 設定新密碼
 */
public final class ResetPasswordFragmentBinding implements ViewBinding {

    /**
     * This is a CheckedTextView, holding a checked state besides text, like the same-named fields
     * on the registration screen.
     */
    public final CheckedTextView formatCheck;

    public final CheckedTextView lengthCheck;

    @NonNull
    public final IEatsTextInputLayout password;

    @NonNull
    public final IEatsTextInputLayout passwordCheck;

    public final TextInputEditText passwordCheckInput;

    public final TextInputEditText passwordInput;

    @NonNull
    public final MaterialButton send;

    @NonNull
    public final TextView title;

    /**
     * This is TopBarWithBackBinding, not the TopBarWithBackAndFunctionBinding of the registration
     * screens.
     */
    @NonNull
    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every argument is declared non-null, but none is checked at runtime. passwordCheckInput
     * precedes passwordInput, and both are TextInputEditText, so swapping them compiles.
     */
    public ResetPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView formatCheck,
                                         @NonNull CheckedTextView lengthCheck, @NonNull IEatsTextInputLayout password,
                                         @NonNull IEatsTextInputLayout passwordCheck, @NonNull TextInputEditText passwordCheckInput,
                                         @NonNull TextInputEditText passwordInput, @NonNull MaterialButton send,
                                         @NonNull TextView title, @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.formatCheck = formatCheck;
        this.lengthCheck = lengthCheck;
        this.password = password;
        this.passwordCheck = passwordCheck;
        this.passwordCheckInput = passwordCheckInput;
        this.passwordInput = passwordInput;
        this.send = send;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
