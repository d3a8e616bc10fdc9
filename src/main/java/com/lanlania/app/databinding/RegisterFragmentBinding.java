package com.lanlania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 註冊 - 會員資料
 */
public final class RegisterFragmentBinding implements ViewBinding {

    public final MaterialCheckBox agreementCheckbox;

    public final ImageView agreementDetail;

    public final TextView backToLogin;

    public final View checkboxMask;

    public final View dash1;

    public final View dash2;

    /**
     * formatCheck and lengthCheck are CheckedTextViews, so they carry a checked state as well as
     * text.
     */
    public final CheckedTextView formatCheck;

    public final CheckedTextView lengthCheck;

    public final IEatsTextInputLayout mobile;

    public final TextInputEditText mobileInput;

    public final MaterialButton nextStep;

    public final IEatsTextInputLayout password;

    public final IEatsTextInputLayout passwordCheck;

    public final TextInputEditText passwordCheckInput;

    public final TextInputEditText passwordInput;

    public final CountryPickerView picker;

    /**
     * All three step icons here are TextViews. On the detail-information and mobile-verify
     * screens, the same names are ImageViews for some steps.
     */
    public final TextView step1Icon;

    public final TextView step1Title;

    public final TextView step2Icon;

    public final TextView step2Title;

    public final TextView step3Icon;

    public final TextView step3Title;

    public final TopBarWithBackAndFunctionBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * There are twenty-four arguments: rootView first, then the fields in alphabetical order.
     * passwordCheckInput comes before passwordInput, and both are TextInputEditText. Swapping them
     * compiles and exchanges the two fields. No argument is checked for null.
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

}
