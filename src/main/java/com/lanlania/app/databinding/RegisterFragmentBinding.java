/*
 * Binds an account registration form. It holds mobile and password input layouts with their input
 * fields, a CountryPickerView, an agreement checkbox with a detail image and a mask view, two
 * CheckedTextViews, step indicators, a next-step button, a back-to-login text and a nested top
 * bar. bind runs 23 id lookups under an existing root, stops at the first miss with a
 * NullPointerException naming it, and wraps top_bar in TopBarWithBackAndFunctionBinding only after
 * every other view is found.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 註冊 - 會員資料
 */
public final class RegisterFragmentBinding implements ViewBinding {

    /**
     * A MaterialCheckBox found under agreement_checkbox; agreementDetail and checkboxMask come
     * from their own lookups.
     */
    public final MaterialCheckBox agreementCheckbox;

    public final ImageView agreementDetail;

    public final TextView backToLogin;

    /**
     * Typed only as View, so any view type under checkbox_mask satisfies the lookup.
     */
    public final View checkboxMask;

    public final View dash1;

    public final View dash2;

    /**
     * formatCheck and lengthCheck are CheckedTextViews, so each carries a checked state that
     * callers can set and read.
     */
    public final CheckedTextView formatCheck;

    public final CheckedTextView lengthCheck;

    /**
     * mobile is an IEatsTextInputLayout here, while the mobile verify binding holds a TextView
     * under the same id name; each binding follows its own layout.
     */
    public final IEatsTextInputLayout mobile;

    public final TextInputEditText mobileInput;

    public final MaterialButton nextStep;

    /**
     * password and passwordCheck are two separate IEatsTextInputLayouts, each with its own input
     * field bound further down.
     */
    public final IEatsTextInputLayout password;

    public final IEatsTextInputLayout passwordCheck;

    public final TextInputEditText passwordCheckInput;

    public final TextInputEditText passwordInput;

    /**
     * A CountryPickerView found under R.id.picker.
     */
    public final CountryPickerView picker;

    /**
     * All three step icons are TextViews here, unlike the registration details binding, where
     * step1Icon is an ImageView.
     */
    public final TextView step1Icon;

    public final TextView step1Title;

    public final TextView step2Icon;

    public final TextView step2Title;

    public final TextView step3Icon;

    public final TextView step3Title;

    /**
     * The same TopBarWithBackAndFunctionBinding type as the other register bindings, built from
     * the top_bar child.
     */
    public final TopBarWithBackAndFunctionBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The argument order matches the lookup order in bind. passwordCheckInput and passwordInput
     * are adjacent TextInputEditTexts, so swapping them compiles but crosses the two fields.
     */
    public RegisterFragmentBinding(ConstraintLayout rootView,
                                    @NonNull MaterialCheckBox agreementCheckbox, @NonNull ImageView agreementDetail,
                                    @NonNull TextView backToLogin, @NonNull View checkboxMask, @NonNull View dash1,
                                    @NonNull View dash2, @NonNull CheckedTextView formatCheck, @NonNull CheckedTextView lengthCheck,
                                    IEatsTextInputLayout mobile, @NonNull TextInputEditText mobileInput, MaterialButton nextStep,
                                    IEatsTextInputLayout password, IEatsTextInputLayout passwordCheck,
                                    @NonNull TextInputEditText passwordCheckInput, @NonNull TextInputEditText passwordInput,
                                    CountryPickerView picker, @NonNull TextView step1Icon, @NonNull TextView step1Title,
                                    @NonNull TextView step2Icon, @NonNull TextView step2Title, @NonNull TextView step3Icon,
                                    @NonNull TextView step3Title, TopBarWithBackAndFunctionBinding topBar) {
        // Arguments are stored as given without null checks.
        this.rootView = rootView;
        this.agreementCheckbox = agreementCheckbox;
        this.agreementDetail = agreementDetail;
        this.backToLogin = backToLogin;
        this.checkboxMask = checkboxMask;
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.formatCheck = formatCheck;
        this.lengthCheck = lengthCheck;
        this.mobile = mobile;
        this.mobileInput = mobileInput;
        this.nextStep = nextStep;
        this.password = password;
        this.passwordCheck = passwordCheck;
        this.passwordCheckInput = passwordCheckInput;
        this.passwordInput = passwordInput;
        this.picker = picker;
        this.step1Icon = step1Icon;
        this.step1Title = step1Title;
        this.step2Icon = step2Icon;
        this.step2Title = step2Title;
        this.step3Icon = step3Icon;
        this.step3Title = step3Title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a root that is not inflated here and whose layout has all 23 ids. If both mobile and
     * picker are missing, only mobile is reported, because it is looked up first.
     */
    @NonNull
    public static RegisterFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it on the view that failed.
            id = R.id.agreement_checkbox;
            MaterialCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckbox == null) {
                break missingId;
            }

            id = R.id.agreement_detail;
            ImageView agreementDetail = ViewBindings.findChildViewById(rootView, id);
            if (agreementDetail == null) {
                break missingId;
            }

            id = R.id.back_to_login;
            TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
            if (backToLogin == null) {
                break missingId;
            }

            id = R.id.checkbox_mask;
            View checkboxMask = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMask == null) {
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

            id = R.id.password;
            IEatsTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            // password_check and password_check_input are looked up before password_input. With
            // both inputs missing, the error names password_check_input.
            id = R.id.password_check;
            IEatsTextInputLayout passwordCheck = ViewBindings.findChildViewById(rootView, id);
            if (passwordCheck == null) {
                break missingId;
            }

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

            id = R.id.picker;
            CountryPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.step1_icon;
            TextView step1Icon = ViewBindings.findChildViewById(rootView, id);
            if (step1Icon == null) {
                break missingId;
            }

            id = R.id.step1_title;
            TextView step1Title = ViewBindings.findChildViewById(rootView, id);
            if (step1Title == null) {
                break missingId;
            }

            id = R.id.step2_icon;
            TextView step2Icon = ViewBindings.findChildViewById(rootView, id);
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

            // top_bar comes last, so its nested bind never runs when an earlier view is missing.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

            // The ConstraintLayout cast happens only after every lookup has passed.
            return new RegisterFragmentBinding((ConstraintLayout) rootView, agreementCheckbox,
                    agreementDetail, backToLogin, checkboxMask, dash1, dash2, formatCheck,
                    lengthCheck, mobile, mobileInput, nextStep, password, passwordCheck,
                    passwordCheckInput, passwordInput, picker, step1Icon, step1Title, step2Icon,
                    step2Title, step3Icon, step3Title, binding_topBar);
        }
        // The message ends with the app package followed by the type and name, such as :id/picker
        // when the picker is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
