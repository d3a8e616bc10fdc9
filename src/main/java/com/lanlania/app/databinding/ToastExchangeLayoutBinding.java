/*
 * Holds a ConstraintLayout root with a message text and a sub-message text for a toast. It has no
 * bind or inflate of its own, so whoever builds it must supply all three views.
 */
package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToastExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subMessage;

  public ToastExchangeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.message = message;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
