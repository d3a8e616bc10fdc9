/*
 * Holds the views of a registration details form. They include input layouts and input fields
 * under the name, birthday, email, address, district, place and redeem ids, a gender RadioGroup
 * with three radio buttons and an error text, step indicators, a next-step button and a nested top
 * bar. bind runs 34 id lookups under an existing root in the order below and stops at the first
 * miss with a NullPointerException naming it. Only when all are found does it wrap the top bar in
 * TopBarWithBackAndFunctionBinding, cast the root and build the object.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 註冊 - 個人資料
 */
public final class RegisterDetailInformationFragmentBinding implements ViewBinding {
    /**
     * The outer IEatsTextInputLayout under R.id.address. Its field, addressInput, is found by a
     * separate lookup and is not derived from this view.
     */
    public final IEatsTextInputLayout address;

    public final TextInputEditText addressInput;

    /**
     * One of four views with birthday ids (layout, description, icon and input), each found by its
     * own lookup.
     */
    public final IEatsTextInputLayout birthday;

    public final TextView birthdayDescription;

    public final ImageView birthdayIcon;

    public final TextInputEditText birthdayInput;

    /**
     * dash1 and dash2 are typed only as View, so only View methods are available on them without a
     * cast.
     */
    public final View dash1;

    public final View dash2;

    public final IEatsTextInputLayout district;

    /**
     * districtInput and placeInput are IEatAutoCompleteTextView, while every other input field in
     * this binding is a TextInputEditText.
     */
    public final IEatAutoCompleteTextView districtInput;

    public final IEatsTextInputLayout email;

    public final TextInputEditText emailInput;

    /**
     * The RadioGroup under R.id.gender. The three MaterialRadioButton fields below come from their
     * own id lookups and are not read from this group.
     */
    public final RadioGroup gender;

    /**
     * A TextView under gender_error, separate from the group and its buttons.
     */
    public final TextView genderError;

    public final MaterialRadioButton genderFemale;

    public final MaterialRadioButton genderMale;

    public final MaterialRadioButton genderSecret;

    public final IEatsTextInputLayout name;

    /**
     * nameHint is a TextView found by its own id, apart from the name layout and its input.
     */
    public final TextView nameHint;

    public final TextInputEditText nameInput;

    /**
     * A MaterialButton under next_step; the same id name is also bound in the other register
     * bindings, each scoped to its own root.
     */
    public final MaterialButton nextStep;

    public final IEatsTextInputLayout place;

    public final IEatAutoCompleteTextView placeInput;

    /**
     * redeem, redeemInput and redeemTitle come from three separate lookups.
     */
    public final IEatsTextInputLayout redeem;

    public final TextInputEditText redeemInput;

    public final TextView redeemTitle;

    /**
     * step1Icon is an ImageView here, while step2Icon and step3Icon are TextViews. The same step
     * ids hold other types in the other register bindings, so each field type follows its own
     * layout.
     */
    public final ImageView step1Icon;

    public final TextView step1Title;

    public final TextView step2Icon;

    public final TextView step2Title;

    public final TextView step3Icon;

    public final TextView step3Title;

    /**
     * A child ConstraintLayout under step_layout, held apart from the root.
     */
    @NonNull
    public final ConstraintLayout stepLayout;

    /**
     * A TopBarWithBackAndFunctionBinding, not the TopBarWithBackBinding used by the help and
     * reward screens, built from the top_bar view in bind.
     */
    public final TopBarWithBackAndFunctionBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The arguments follow the lookup order in bind, with the root first and topBar last. Many
     * neighbours share a type (TextInputEditText, TextView, IEatsTextInputLayout), so a misordered
     * call compiles and silently binds the wrong view.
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
        // Every argument is stored as given without checks; only bind ensures the fields are
        // non-null.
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. It expects a root whose layout holds all 34 ids and whose top element is a
     * ConstraintLayout. Lookups stop at the first miss, so if both email and place are missing,
     * the exception names only email.
     */
    @NonNull
    public static RegisterDetailInformationFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id pointing at the view that
            // was not found.
            id = R.id.address;
            IEatsTextInputLayout address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.address_input;
            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.birthday;
            IEatsTextInputLayout birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.birthday_description;
            TextView birthdayDescription = ViewBindings.findChildViewById(rootView, id);
            if (birthdayDescription == null) {
                break missingId;
            }

            id = R.id.birthday_icon;
            ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
            if (birthdayIcon == null) {
                break missingId;
            }

            id = R.id.birthday_input;
            TextInputEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
            if (birthdayInput == null) {
                break missingId;
            }

            // Looked up only as View, so any view type under these ids passes.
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

            id = R.id.district;
            IEatsTextInputLayout district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.district_input;
            IEatAutoCompleteTextView districtInput = ViewBindings.findChildViewById(rootView, id);
            if (districtInput == null) {
                break missingId;
            }

            id = R.id.email;
            IEatsTextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            // The group is checked before its buttons, so a missing gender group is reported even
            // when the buttons are also absent.
            id = R.id.gender;
            RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.gender_error;
            TextView genderError = ViewBindings.findChildViewById(rootView, id);
            if (genderError == null) {
                break missingId;
            }

            id = R.id.gender_female;
            MaterialRadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
            if (genderFemale == null) {
                break missingId;
            }

            id = R.id.gender_male;
            MaterialRadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
            if (genderMale == null) {
                break missingId;
            }

            id = R.id.gender_secret;
            MaterialRadioButton genderSecret = ViewBindings.findChildViewById(rootView, id);
            if (genderSecret == null) {
                break missingId;
            }

            id = R.id.name;
            IEatsTextInputLayout name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_hint;
            TextView nameHint = ViewBindings.findChildViewById(rootView, id);
            if (nameHint == null) {
                break missingId;
            }

            id = R.id.name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            // With no cast beyond the assignment, a next_step view of another type would fail when
            // assigned, not at the null check.
            id = R.id.next_step;
            MaterialButton nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.place;
            IEatsTextInputLayout place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.place_input;
            IEatAutoCompleteTextView placeInput = ViewBindings.findChildViewById(rootView, id);
            if (placeInput == null) {
                break missingId;
            }

            id = R.id.redeem;
            IEatsTextInputLayout redeem = ViewBindings.findChildViewById(rootView, id);
            if (redeem == null) {
                break missingId;
            }

            id = R.id.redeem_input;
            TextInputEditText redeemInput = ViewBindings.findChildViewById(rootView, id);
            if (redeemInput == null) {
                break missingId;
            }

            id = R.id.redeem_title;
            TextView redeemTitle = ViewBindings.findChildViewById(rootView, id);
            if (redeemTitle == null) {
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

            // step_layout is checked after the six step icon and title lookups.
            id = R.id.step_layout;
            ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepLayout == null) {
                break missingId;
            }

            // top_bar is looked up last, so its nested bind runs only after every other id here
            // has been found.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

            // The root is cast only after all lookups succeed, so a non-ConstraintLayout root
            // throws ClassCastException instead of the missing-view error.
            return new RegisterDetailInformationFragmentBinding((ConstraintLayout) rootView,
                    address, addressInput, birthday, birthdayDescription, birthdayIcon,
                    birthdayInput, dash1, dash2, district, districtInput, email, emailInput,
                    gender, genderError, genderFemale, genderMale, genderSecret, name, nameHint,
                    nameInput, nextStep, place, placeInput, redeem, redeemInput, redeemTitle,
                    step1Icon, step1Title, step2Icon, step2Title, step3Icon, step3Title,
                    stepLayout, binding_topBar);
        }
        // getResourceName gives the package:type/entry form, so a missing next_step yields a
        // message ending in :id/next_step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
