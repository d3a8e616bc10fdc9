package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import viewbinding.ViewBinding;

/**
 * Holds a direct reference to each view of the member info screen. Every field is set once in the
 * constructor and never reassigned, so the view tree must outlive any use of this object.
 */
public final class MemberInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IEatsTextInputLayout address;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final IEatsTextInputLayout birthday;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final IEatsTextInputLayout district;

  @NonNull
  public final IEatAutoCompleteTextView districtInput;

  @NonNull
  public final IEatsTextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final MaterialRadioButton genderFemale;

  @NonNull
  public final MaterialRadioButton genderMale;

  @NonNull
  public final MaterialRadioButton genderSecret;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final IEatsTextInputLayout mobile;

  @NonNull
  public final TextView mobileChange;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final IEatsTextInputLayout name;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final IEatsTextInputLayout password;

  @NonNull
  public final TextView passwordChange;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final IEatsTextInputLayout place;

  @NonNull
  public final IEatAutoCompleteTextView placeInput;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * topBar is a binding for an included layout, not a view. Its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final TopBarWithBackAndFunctionBinding topBar;

  /**
   * Every argument must be non-null. The constructor stores each one as given and does no lookup
   * or type check, so the caller must pass views from the same inflated layout under rootView.
   */
  public MemberInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IEatsTextInputLayout address, @NonNull TextInputEditText addressInput,
      @NonNull IEatsTextInputLayout birthday, @NonNull ImageView birthdayIcon,
      @NonNull TextInputEditText birthdayInput, @NonNull IEatsTextInputLayout district,
      @NonNull IEatAutoCompleteTextView districtInput, @NonNull IEatsTextInputLayout email,
      @NonNull TextInputEditText emailInput, @NonNull RadioGroup gender,
      @NonNull TextView genderError, @NonNull MaterialRadioButton genderFemale,
      @NonNull MaterialRadioButton genderMale, @NonNull MaterialRadioButton genderSecret,
      @NonNull TextView genderTitle, @NonNull IEatsTextInputLayout mobile,
      @NonNull TextView mobileChange, @NonNull TextInputEditText mobileInput,
      @NonNull IEatsTextInputLayout name, @NonNull TextInputEditText nameInput,
      @NonNull IEatsTextInputLayout password, @NonNull TextView passwordChange,
      @NonNull TextInputEditText passwordInput, @NonNull IEatsTextInputLayout place,
      @NonNull IEatAutoCompleteTextView placeInput, @NonNull ScrollView scrollContainer,
      @NonNull TopBarWithBackAndFunctionBinding topBar) {
    this.rootView = rootView;
    this.address = address;
    this.addressInput = addressInput;
    this.birthday = birthday;
    this.birthdayIcon = birthdayIcon;
    this.birthdayInput = birthdayInput;
    this.district = district;
    this.districtInput = districtInput;
    this.email = email;
    this.emailInput = emailInput;
    this.gender = gender;
    this.genderError = genderError;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderSecret = genderSecret;
    this.genderTitle = genderTitle;
    this.mobile = mobile;
    this.mobileChange = mobileChange;
    this.mobileInput = mobileInput;
    this.name = name;
    this.nameInput = nameInput;
    this.password = password;
    this.passwordChange = passwordChange;
    this.passwordInput = passwordInput;
    this.place = place;
    this.placeInput = placeInput;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
  }

  /**
   * The ConstraintLayout root is returned typed as View. Callers that need layout methods must
   * cast it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
