/*
 * Binds a mobile verification screen. It holds a countdown, description, mobile and resend texts,
 * a send button, a verify code input layout with its field, step indicators and a nested top bar.
 * bind runs 16 id lookups under an existing root and stops at the first miss with a
 * NullPointerException naming it. It wraps the top bar in TopBarWithBackAndFunctionBinding partway
 * through the sequence, before the verify code views are checked.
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
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 註冊 - 手機認證
 */
public final class RegisterMobileVerifyFragmentBinding implements ViewBinding {

    /**
     * A TextView found under count_down.
     */
    public final TextView countDown;

    public final View dash1;

    public final View dash2;

    public final TextView description;

    /**
     * A plain TextView under the mobile id, unlike the input layout that the registration form
     * binds under the same name.
     */
    public final TextView mobile;

    /**
     * resend is a TextView, while send is a MaterialButton; both come from separate lookups.
     */
    @NonNull
    public final TextView resend;

    public final MaterialButton send;

    /**
     * step1Icon and step2Icon are ImageViews in this layout and step3Icon is a TextView, so the
     * step fields differ in type from the other register bindings.
     */
    public final ImageView step1Icon;

    public final TextView step1Title;

    public final ImageView step2Icon;

    public final TextView step2Title;

    public final TextView step3Icon;

    public final TextView step3Title;

    public final TopBarWithBackAndFunctionBinding topBar;

    /**
     * The verify code IEatsTextInputLayout; its field verifyCodeInput is found by a separate
     * lookup.
     */
    @NonNull
    public final IEatsTextInputLayout verifyCode;

    public final TextInputEditText verifyCodeInput;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * topBar sits between step3Title and verifyCode, in line with the lookup order in bind.
     * Callers must pass the nested binding there, not a raw view.
     */
    public RegisterMobileVerifyFragmentBinding(ConstraintLayout rootView,
                                                @NonNull TextView countDown, @NonNull View dash1, @NonNull View dash2,
                                                @NonNull TextView description, @NonNull TextView mobile, @NonNull TextView resend,
                                                @NonNull MaterialButton send, @NonNull ImageView step1Icon,
                                                @NonNull TextView step1Title, @NonNull ImageView step2Icon,
                                                @NonNull TextView step2Title, @NonNull TextView step3Icon,
                                                @NonNull TextView step3Title, @NonNull TopBarWithBackAndFunctionBinding topBar,
                                                IEatsTextInputLayout verifyCode, @NonNull TextInputEditText verifyCodeInput) {
        // Stored as given without checks; bind is what ensures the fields are non-null.
        this.rootView = rootView;
        this.countDown = countDown;
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.description = description;
        this.mobile = mobile;
        this.resend = resend;
        this.send = send;
        this.step1Icon = step1Icon;
        this.step1Title = step1Title;
        this.step2Icon = step2Icon;
        this.step2Title = step2Title;
        this.step3Icon = step3Icon;
        this.step3Title = step3Title;
        this.topBar = topBar;
        this.verifyCode = verifyCode;
        this.verifyCodeInput = verifyCodeInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. It needs a ConstraintLayout root that holds all 16 ids.
     */
    @NonNull
    public static RegisterMobileVerifyFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Setting id before each lookup lets the exception name the exact view that was
            // missing.
            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.dash1;
            View dash1 = ViewBindings.findChildViewById(rootView, id);
            if (dash1 == null) {
                break missingId;
            }

            id = R.id.dash2;
            View dash2 = ViewBindings.findChildViewById(rootView, id);
            if (dash2 == null) {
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

            id = R.id.resend;
            TextView resend = ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = R.id.send;
            MaterialButton send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.step1_icon;
            ImageView step1Icon = ViewBindings.findChildViewById(rootView, id);
            if (step1Icon == null) {
                break missingId;
            }

            id = R.id.step1_title;
            TextView step1Title = ViewBindings.findChildViewById(rootView, id);
            if (step1Title == null) {
                break missingId;
            }

            id = R.id.step2_icon;
            ImageView step2Icon = ViewBindings.findChildViewById(rootView, id);
            if (step2Icon == null) {
                break missingId;
            }

            id = R.id.step2_title;
            TextView step2Title = ViewBindings.findChildViewById(rootView, id);
            if (step2Title == null) {
                break missingId;
            }

            id = R.id.step3_icon;
            TextView step3Icon = ViewBindings.findChildViewById(rootView, id);
            if (step3Icon == null) {
                break missingId;
            }

            id = R.id.step3_title;
            TextView step3Title = ViewBindings.findChildViewById(rootView, id);
            if (step3Title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // In this binding top_bar is not the last lookup.
            // TopBarWithBackAndFunctionBinding.bind runs before verify_code and verify_code_input
            // are checked, so a missing verify code view is reported after the top bar has already
            // been bound, and that nested binding is then discarded.
            TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

            id = R.id.verify_code;
            IEatsTextInputLayout verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            id = R.id.verify_code_input;
            TextInputEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeInput == null) {
                break missingId;
            }

            // The cast runs only after the two verify code lookups succeed.
            return new RegisterMobileVerifyFragmentBinding((ConstraintLayout) rootView, countDown,
                    dash1, dash2, description, mobile, resend, send, step1Icon, step1Title,
                    step2Icon, step2Title, step3Icon, step3Title, binding_topBar, verifyCode,
                    verifyCodeInput);
        }
        // A missing verify_code_input, for example, produces a message ending in
        // :id/verify_code_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
