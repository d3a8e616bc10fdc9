package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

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
   * content and title are both TextViews with send between them, so reversing them still compiles
   * but binds each to the other.
   */
  public FinishResetPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull MaterialButton send, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.send = send;
    this.title = title;
  }

  /**
   * Typed View, not ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
