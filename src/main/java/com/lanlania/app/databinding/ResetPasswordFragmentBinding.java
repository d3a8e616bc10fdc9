/*
 * Binds a set-new-password screen. It holds two CheckedTextViews, password and password check
 * input layouts with their fields, a send button, a title and a nested top bar. bind runs nine id
 * lookups under an existing root, stops at the first miss with a NullPointerException naming it,
 * and wraps the top bar in TopBarWithBackBinding last.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 設定新密碼
 */
public final class ResetPasswordFragmentBinding implements ViewBinding {

    /**
     * formatCheck and lengthCheck are CheckedTextViews, so each has a checked state that can be
     * set and read.
     */
    public final CheckedTextView formatCheck;

    public final CheckedTextView lengthCheck;

    /**
     * password and passwordCheck are separate IEatsTextInputLayouts, each paired with its own
     * input field found by its own id.
     */
    @NonNull
    public final IEatsTextInputLayout password;

    @NonNull
    public final IEatsTextInputLayout passwordCheck;

    /**
     * passwordCheckInput and passwordInput are both TextInputEditText and sit next to each other
     * in the constructor.
     */
    public final TextInputEditText passwordCheckInput;

    public final TextInputEditText passwordInput;

    @NonNull
    public final MaterialButton send;

    @NonNull
    public final TextView title;

    /**
     * A TopBarWithBackBinding, not the back-and-function variant used by the register bindings.
     */
    @NonNull
    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Argument order follows the lookup order in bind. Because the two input fields share a type
     * and are adjacent, a call that swaps them compiles but crosses password and confirmation.
     */
    public ResetPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView formatCheck,
                                         @NonNull CheckedTextView lengthCheck, @NonNull IEatsTextInputLayout password,
                                         @NonNull IEatsTextInputLayout passwordCheck, @NonNull TextInputEditText passwordCheckInput,
                                         @NonNull TextInputEditText passwordInput, @NonNull MaterialButton send,
                                         @NonNull TextView title, @NonNull TopBarWithBackBinding topBar) {
        // Every argument is stored as given without checks.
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

    /**
     * Expects a ConstraintLayout root, not inflated here, that holds all nine ids.
     */
    @NonNull
    public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it on the failed view.
            id = R.id.format_check;
            CheckedTextView formatCheck = ViewBindings.findChildViewById(rootView, id);
            if (formatCheck == null) {
                break missingId;
            }

            id = R.id.length_check;
            CheckedTextView lengthCheck = ViewBindings.findChildViewById(rootView, id);
            if (lengthCheck == null) {
                break missingId;
            }

            id = R.id.password;
            IEatsTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_check;
            IEatsTextInputLayout passwordCheck = ViewBindings.findChildViewById(rootView, id);
            if (passwordCheck == null) {
                break missingId;
            }

            // password_check_input is looked up before password_input, so with both missing, the
            // error names the check field.
            id = R.id.password_check_input;
            TextInputEditText passwordCheckInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordCheckInput == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.send;
            MaterialButton send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // top_bar is checked last, so TopBarWithBackBinding.bind runs only when every other
            // view exists.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // A root that is not a ConstraintLayout throws ClassCastException here instead of the
            // missing-view error.
            return new ResetPasswordFragmentBinding((ConstraintLayout) rootView, formatCheck,
                    lengthCheck, password, passwordCheck, passwordCheckInput, passwordInput, send,
                    title, binding_topBar);
        }
        // The message is the fixed prefix plus package:type/entry, such as one ending in :id/send
        // when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
