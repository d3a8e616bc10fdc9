package com.lanlania.app.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * message and title are both TextViews, so the order of these two arguments decides which view
   * each field names.
   */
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
}
