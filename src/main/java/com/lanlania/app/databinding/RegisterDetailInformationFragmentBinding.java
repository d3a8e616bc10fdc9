package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 註冊 - 個人資料
 */
public final class RegisterDetailInformationFragmentBinding implements ViewBinding {
    /**
     * Each IEatsTextInputLayout field has a separate input field with the same stem, such as
     * address and addressInput. Both must be passed to the constructor.
     */
    public final IEatsTextInputLayout address;

    public final TextInputEditText addressInput;

    public final IEatsTextInputLayout birthday;

    public final TextView birthdayDescription;

    public final ImageView birthdayIcon;

    public final TextInputEditText birthdayInput;

    public final View dash1;

    public final View dash2;

    public final IEatsTextInputLayout district;

    /**
     * district and place take an IEatAutoCompleteTextView, not the TextInputEditText that the
     * other inputs use.
     */
    public final IEatAutoCompleteTextView districtInput;

    public final IEatsTextInputLayout email;

    public final TextInputEditText emailInput;

    public final RadioGroup gender;

    public final TextView genderError;

    public final MaterialRadioButton genderFemale;

    public final MaterialRadioButton genderMale;

    public final MaterialRadioButton genderSecret;

    public final IEatsTextInputLayout name;

    public final TextView nameHint;

    public final TextInputEditText nameInput;

    public final MaterialButton nextStep;

    public final IEatsTextInputLayout place;

    public final IEatAutoCompleteTextView placeInput;

    public final IEatsTextInputLayout redeem;

    public final TextInputEditText redeemInput;

    public final TextView redeemTitle;

    /**
     * step1Icon is an ImageView, while step2Icon and step3Icon are TextViews. Each step indicator
     * needs the setter that matches its type.
     */
    public final ImageView step1Icon;

    public final TextView step1Title;

    public final TextView step2Icon;

    public final TextView step2Title;

    public final TextView step3Icon;

    public final TextView step3Title;

    @NonNull
    public final ConstraintLayout stepLayout;

    /**
     * This is TopBarWithBackAndFunctionBinding, a different type from the TopBarWithBackBinding
     * held by the reset-password and reward screens.
     */
    public final TopBarWithBackAndFunctionBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * There are thirty-five arguments: rootView first, then the fields in alphabetical order. Many
     * share a type, so a misplaced argument still compiles and stores the wrong view. No argument
     * is checked for null.
     */
    public RegisterDetailInformationFragmentBinding(ConstraintLayout rootView, @NonNull IEatsTextInputLayout address,
                                                     @NonNull TextInputEditText addressInput, IEatsTextInputLayout birthday,
                                                     @NonNull TextView birthdayDescription, @NonNull ImageView birthdayIcon,
                                                     @NonNull TextInputEditText birthdayInput, @NonNull View dash1, @NonNull View dash2,
                                                     IEatsTextInputLayout district, IEatAutoCompleteTextView districtInput,
                                                     IEatsTextInputLayout email, @NonNull TextInputEditText emailInput,
                                                     RadioGroup gender, @NonNull TextView genderError,
                                                     MaterialRadioButton genderFemale, MaterialRadioButton genderMale,
                                                     MaterialRadioButton genderSecret, IEatsTextInputLayout name,
                                                     @NonNull TextView nameHint, @NonNull TextInputEditText nameInput,
                                                     MaterialButton nextStep, IEatsTextInputLayout place,
                                                     IEatAutoCompleteTextView placeInput, IEatsTextInputLayout redeem,
                                                     @NonNull TextInputEditText redeemInput, @NonNull TextView redeemTitle,
                                                     @NonNull ImageView step1Icon, @NonNull TextView step1Title,
                                                     @NonNull TextView step2Icon, @NonNull TextView step2Title,
                                                     @NonNull TextView step3Icon, @NonNull TextView step3Title,
                                                     @NonNull ConstraintLayout stepLayout, @NonNull TopBarWithBackAndFunctionBinding topBar) {
        this.rootView = rootView;
        this.address = address;
        this.addressInput = addressInput;
        this.birthday = birthday;
        this.birthdayDescription = birthdayDescription;
        this.birthdayIcon = birthdayIcon;
        this.birthdayInput = birthdayInput;
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.district = district;
        this.districtInput = districtInput;
        this.email = email;
        this.emailInput = emailInput;
        this.gender = gender;
        this.genderError = genderError;
        this.genderFemale = genderFemale;
        this.genderMale = genderMale;
        this.genderSecret = genderSecret;
        this.name = name;
        this.nameHint = nameHint;
        this.nameInput = nameInput;
        this.nextStep = nextStep;
        this.place = place;
        this.placeInput = placeInput;
        this.redeem = redeem;
        this.redeemInput = redeemInput;
        this.redeemTitle = redeemTitle;
        this.step1Icon = step1Icon;
        this.step1Title = step1Title;
        this.step2Icon = step2Icon;
        this.step2Title = step2Title;
        this.step3Icon = step3Icon;
        this.step3Title = step3Title;
        this.stepLayout = stepLayout;
        this.topBar = topBar;
    }

    /**
     * This always returns the instance passed as rootView, because the field is final.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
