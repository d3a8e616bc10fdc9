package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ChangeMobileMobileVerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView resend;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * The wrapping TextInputLayout carries the hint and error state. The typed code is read from
   * verifyCodeInput.
   */
  @NonNull
  public final TextInputLayout verifyCode;

  @NonNull
  public final TextInputEditText verifyCodeInput;

  /**
   * Five of the arguments are TextViews, so swapping any two still compiles but binds the wrong
   * views. Keep this order.
   */
  public ChangeMobileMobileVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull TextView description, @NonNull TextView mobile,
      @NonNull TextView resend, @NonNull MaterialButton send, @NonNull TextView title,
      @NonNull TopBarWithBackBinding topBar, @NonNull TextInputLayout verifyCode,
      @NonNull TextInputEditText verifyCodeInput) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.description = description;
    this.mobile = mobile;
    this.resend = resend;
    this.send = send;
    this.title = title;
    this.topBar = topBar;
    this.verifyCode = verifyCode;
    this.verifyCodeInput = verifyCodeInput;
  }

  /**
   * Declared as View although the root is a ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
