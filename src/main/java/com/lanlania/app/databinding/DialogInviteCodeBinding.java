/*
 * Inflates an invite-code dialog layout with an edit field, a message and a title, and binds them.
 * The only factory is inflate with no parent: the view is created detached, then input, message
 * and title are looked up in that order. The first one missing is named in a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class DialogInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public DialogInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent means the root's layout params are not resolved against any container.
   * The caller attaches the returned root.
   */
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_invite_code, null, false);
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInviteCodeBinding((ConstraintLayout) root, input, message, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
