package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;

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
   * The included top bar is its own binding, and its views are reached through topBar.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * Arguments are positional. mobile is the IEatsTextInputLayout and mobileInput the
   * TextInputEditText, and they are distinct views, so keep them in this order.
   */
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
}
