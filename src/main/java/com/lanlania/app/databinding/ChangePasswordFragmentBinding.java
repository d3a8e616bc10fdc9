package com.lanlania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both are CheckedTextViews, and nothing in this class changes their checked state.
   */
  @NonNull
  public final CheckedTextView formatCheck;

  @NonNull
  public final CheckedTextView lengthCheck;

  @NonNull
  public final IEatsTextInputLayout password;

  @NonNull
  public final IEatsTextInputLayout passwordCheck;

  @NonNull
  public final TextInputEditText passwordCheckInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * Two pairs share types: password and passwordCheck, and the two TextInputEditTexts. The inputs
   * are taken check-first, so a swap compiles but binds the confirmation field as the main one.
   */
  public ChangePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView formatCheck, @NonNull CheckedTextView lengthCheck,
      @NonNull IEatsTextInputLayout password, @NonNull IEatsTextInputLayout passwordCheck,
      @NonNull TextInputEditText passwordCheckInput, @NonNull TextInputEditText passwordInput,
      @NonNull MaterialButton send, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.formatCheck = formatCheck;
    this.lengthCheck = lengthCheck;
    this.password = password;
    this.passwordCheck = passwordCheck;
    this.passwordCheckInput = passwordCheckInput;
    this.passwordInput = passwordInput;
    this.send = send;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
