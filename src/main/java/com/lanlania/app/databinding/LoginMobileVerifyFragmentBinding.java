/*
 * Binds a code-verification screen: a ConstraintLayout root with countDown, description, mobile
 * and title texts, a send button, a TextInputLayout with its input, and a nested top bar binding.
 * bind looks up the eight children by id. For top_bar, it hands the found view to
 * TopBarWithBackBinding.bind and keeps that binding. The constructor stores the references, and
 * getRoot returns the root.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlania.app.R;

public final class LoginMobileVerifyFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final TextView description;

    /**
     * A TextView here, though the sign-in binding types the same R.id.mobile as an input layout;
     * each binding's field type follows its own layout.
     */
    @NonNull
    public final TextView mobile;

    @NonNull
    public final MaterialButton send;

    @NonNull
    public final TextView title;

    @NonNull
    public final TopBarWithBackBinding topBar;

    /**
     * A plain TextInputLayout, not the IEatsTextInputLayout used by the sign-in and
     * forgotten-password forms.
     */
    @NonNull
    public final TextInputLayout verifyCode;

    @NonNull
    public final TextInputEditText verifyCodeInput;

    /**
     * Four TextViews (countDown, description, mobile, title) share a type, so their positions must
     * line up exactly with the call in bind.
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

    /**
     * Example: if top_bar is absent, the five lookups before it pass, id holds R.id.top_bar, and
     * the error names it; the verify code fields are not searched.
     */
    @NonNull
    public static LoginMobileVerifyFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.mobile;
            TextView mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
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

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Runs the nested bind before verify_code is looked up, so any exception it throws
            // propagates from here, outside this method's missingId path.
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            id = R.id.verify_code;
            TextInputLayout verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            id = R.id.verify_code_input;
            TextInputEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeInput == null) {
                break missingId;
            }

            // The cast of the root runs only after all eight lookups succeed.
            return new LoginMobileVerifyFragmentBinding((ConstraintLayout) rootView, countDown,
                    description, mobile, send, title, binding_topBar, verifyCode, verifyCodeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
