package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import viewbinding.ViewBinding;

/**
 * Dialog binding for password entry. It holds a close-style top bar, the input field and its
 * layout, a send button and a forget-password link.
 */
public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final IEatsTextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for the included close bar. Its type differs from the back bars used by other
   * screens.
   */
  @NonNull
  public final TopBarWithCloseBinding topBar;

  public PasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPassword, @NonNull IEatsTextInputLayout password,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialButton send,
      @NonNull TextView title, @NonNull TopBarWithCloseBinding topBar) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.password = password;
    this.passwordInput = passwordInput;
    this.send = send;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Returns ConstraintLayout rather than View, so dialog code can use layout methods directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
