package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The only bound child is the function text. WelcomeFragmentBinding holds this as its topBar.
 */
public final class TopBarIconSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView function;

  public TopBarIconSkipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView function) {
    this.rootView = rootView;
    this.function = function;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
