/*
 * Holds typed references to 27 views of a member detail form under a ConstraintLayout root: text
 * input layouts paired with their input fields, a gender RadioGroup with three radio buttons, a
 * birthday icon, two change links, a ScrollView and a nested top bar binding. The static bind
 * method resolves each child from the root by resource id in a fixed order. It stops at the first
 * lookup that finds nothing and throws with that id's resource name. Only when every lookup
 * succeeds does it call the constructor. All fields are final and set once, so a binding stays
 * tied to the view tree it was built from and must be created again if that tree is replaced.
 */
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
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each other view is a
 * public final field whose name is the camel-case form of the id bind looks it up by.
 */
public final class MemberInfoFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as plain View in this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout and its input field are separate fields found by separate lookups, so addressInput
   * is not obtained through this layout. The same holds for the other layout and input pairs
   * below.
   */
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

  /**
   * The district and place inputs are IEatAutoCompleteTextView instances, unlike the
   * TextInputEditText inputs elsewhere in this form. bind casts to that class.
   */
  @NonNull
  public final IEatAutoCompleteTextView districtInput;

  @NonNull
  public final IEatsTextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * The three MaterialRadioButton fields are found from the root, not through this group, so bind
   * never checks that they are children of it.
   */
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
   * Holds a nested binding rather than a view. It is built from the view found under R.id.top_bar.
   */
  @NonNull
  public final TopBarWithBackAndFunctionBinding topBar;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in the order below. On the first null result, control leaves the labelled block
   * while id still holds that lookup. Only the first missing view is reported: if birthday_icon
   * and place are both absent, the message names birthday_icon alone.
   */
  @NonNull
  public static MemberInfoFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    // A break jumps past the return at the end of this block to the error code. The return is the
    // only normal way out.
    missingId: {
      id = R.id.address;
      // The generic result type is inferred from this variable. A view of another class under this
      // id therefore fails with a ClassCastException on this line, not with the missing-view
      // error.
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

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.mobile;
      IEatsTextInputLayout mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_change;
      TextView mobileChange = ViewBindings.findChildViewById(rootView, id);
      if (mobileChange == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.name;
      IEatsTextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.password;
      IEatsTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_change;
      TextView passwordChange = ViewBindings.findChildViewById(rootView, id);
      if (passwordChange == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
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

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Kept as a plain View because the nested binding resolves its own children inside it.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after all other ids have been found, since top_bar is the last one checked. id
      // still equals R.id.top_bar while this call runs.
      TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

      // The root is cast to ConstraintLayout. A root of any other class throws ClassCastException
      // here even after every child was found.
      return new MemberInfoFragmentBinding((ConstraintLayout) rootView, address, addressInput,
          birthday, birthdayIcon, birthdayInput, district, districtInput, email, emailInput,
          gender, genderError, genderFemale, genderMale, genderSecret, genderTitle, mobile,
          mobileChange, mobileInput, name, nameInput, password, passwordChange, passwordInput,
          place, placeInput, scrollContainer, binding_topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
