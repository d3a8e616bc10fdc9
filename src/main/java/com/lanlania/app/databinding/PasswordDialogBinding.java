/*
 * Inflates password_dialog and binds a ConstraintLayout root holding a title TextView, an
 * IEatsTextInputLayout password, a TextInputEditText password_input, a send MaterialButton, a
 * forget_password TextView and a nested TopBarWithCloseBinding. inflate creates the tree and adds
 * it to parent only when attachToParent is true. It then resolves six ids in order and throws
 * naming the first missing one.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  /**
   * password and passwordInput are found by separate lookups from the root. The binding does not
   * derive one from the other.
   */
  @NonNull
  public final IEatsTextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  /**
   * Uses TopBarWithCloseBinding, a third top bar class distinct from those held by the other
   * screens here.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. Attachment is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      // Happens before any lookup. If a later lookup throws, the inflated root has already been
      // added to parent.
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.forget_password;
      // Searches under the newly inflated root only, so a view with the same id elsewhere in
      // parent is never picked up.
      TextView forgetPassword = ViewBindings.findChildViewById(root, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.password;
      IEatsTextInputLayout password = ViewBindings.findChildViewById(root, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(root, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(root, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }
      // Built last, after the other five ids were found.
      TopBarWithCloseBinding binding_topBar = TopBarWithCloseBinding.bind(topBar);

      // The root is cast to ConstraintLayout, and the nested binding stands in for the top bar
      // view.
      return new PasswordDialogBinding((ConstraintLayout) root, forgetPassword, password,
          passwordInput, send, title, binding_topBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
