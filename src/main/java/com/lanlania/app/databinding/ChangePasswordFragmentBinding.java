/*
 * Binds a change-password screen: two checked-text rows, two custom input layouts each with an
 * edit field, a send button and an included top bar. bind searches rootView for eight ids in
 * alphabetical order, wraps the top bar's root in a TopBarWithBackBinding and passes everything to
 * the constructor. The first id without a view stops the search and is named in a
 * NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckedTextView carries a checked state, so each of these two rows can show on or off without
   * a separate icon view.
   */
  @NonNull
  public final CheckedTextView formatCheck;

  @NonNull
  public final CheckedTextView lengthCheck;

  /**
   * Outer layout for the first password field. Its edit field is passwordInput, which is bound
   * separately.
   */
  @NonNull
  public final IEatsTextInputLayout password;

  /**
   * Outer layout for the repeated password, paired with passwordCheckInput.
   */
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
   * The constructor takes passwordCheckInput before passwordInput, following the alphabetical id
   * order and not the field pairing. Because both are TextInputEditText, the two arguments can be
   * swapped without a type error, so keep the order that bind passes.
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

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.format_check;
      CheckedTextView formatCheck = ViewBindings.findChildViewById(rootView, id);
      if (formatCheck == null) {
        break missingId;
      }

      id = R.id.length_check;
      CheckedTextView lengthCheck = ViewBindings.findChildViewById(rootView, id);
      if (lengthCheck == null) {
        break missingId;
      }

      id = R.id.password;
      IEatsTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_check;
      IEatsTextInputLayout passwordCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheck == null) {
        break missingId;
      }

      // password_check_input is looked up before password_input, so when both are missing the
      // message names password_check_input.
      id = R.id.password_check_input;
      TextInputEditText passwordCheckInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new ChangePasswordFragmentBinding((ConstraintLayout) rootView, formatCheck,
          lengthCheck, password, passwordCheck, passwordCheckInput, passwordInput, send,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
