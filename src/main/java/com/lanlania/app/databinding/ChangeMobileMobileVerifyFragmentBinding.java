/*
 * Binds a verification-code screen for a mobile number: countdown, description, number and resend
 * texts, a send button, a title, an included top bar, and a code input layout with its edit field.
 * bind checks nine ids in the order count_down, description, mobile, resend, send, title, top_bar,
 * verify_code, verify_code_input. The first one with no view is named in a NullPointerException.
 * The top bar is turned into a TopBarWithBackBinding as soon as it is found, before the two
 * verify-code lookups run.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeMobileMobileVerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView description;

  /**
   * Here mobile is a plain TextView, while the change-mobile screen maps the same id to a custom
   * input layout. Code shared between the two screens cannot treat this field as an input.
   */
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

  @NonNull
  public final TextInputLayout verifyCode;

  @NonNull
  public final TextInputEditText verifyCodeInput;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be the ConstraintLayout at the top of this layout. Even with all nine views
   * found, a root of the wrong type still ends in a ClassCastException at the constructor call.
   */
  @NonNull
  public static ChangeMobileMobileVerifyFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs before verify_code is looked up, so anything it throws surfaces
      // before a missing verify-code view could be reported.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      id = R.id.verify_code;
      TextInputLayout verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      TextInputEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      return new ChangeMobileMobileVerifyFragmentBinding((ConstraintLayout) rootView, countDown,
          description, mobile, resend, send, title, binding_topBar, verifyCode, verifyCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
