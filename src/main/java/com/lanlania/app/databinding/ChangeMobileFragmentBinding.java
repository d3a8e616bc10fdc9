/*
 * Holds the views of a change-mobile screen: a description, a custom text-input layout and its
 * edit field, a next-step button, a country picker and an included top bar. bind resolves each id
 * in turn against rootView. For the top bar it finds the included layout's root, passes it to
 * TopBarWithBackBinding.bind and stores the resulting nested binding instead of the raw view. Any
 * id with no view ends the lookups and throws a NullPointerException that names that id.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeMobileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final IEatsTextInputLayout mobile;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final MaterialButton nextStep;

  @NonNull
  public final CountryPickerView picker;

  /**
   * Nested binding for the included top bar, so the bar's own children are reached through topBar
   * and not through this class.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  public ChangeMobileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull IEatsTextInputLayout mobile,
      @NonNull TextInputEditText mobileInput, @NonNull MaterialButton nextStep,
      @NonNull CountryPickerView picker, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.description = description;
    this.mobile = mobile;
    this.mobileInput = mobileInput;
    this.nextStep = nextStep;
    this.picker = picker;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * mobile and mobile_input are separate lookups, because the outer layout and the edit field
   * inside it each need their own id. If only the edit field is missing, the error names
   * mobile_input.
   */
  @NonNull
  public static ChangeMobileFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.picker;
      CountryPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The include is fetched as a plain View because its type comes from the included layout. It
      // is handed to the nested bind only after the null check, so a missing top bar is reported
      // here under top_bar.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new ChangeMobileFragmentBinding((ConstraintLayout) rootView, description, mobile,
          mobileInput, nextStep, picker, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
