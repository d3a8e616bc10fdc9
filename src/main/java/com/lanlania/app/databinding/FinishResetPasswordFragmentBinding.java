/*
 * Binds a screen with content and title texts and a send button, given a root that has already
 * been inflated. bind resolves content, send and title in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it casts the root to
 * ConstraintLayout.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinishResetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  /**
   * No top bar is bound for this layout, unlike the change-password screen, so there is no nested
   * binding.
   */
  public FinishResetPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull MaterialButton send, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout; getRoot hands it back typed as View.
   */
  @NonNull
  public static FinishResetPasswordFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      return new FinishResetPasswordFragmentBinding((ConstraintLayout) rootView, content, send,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
