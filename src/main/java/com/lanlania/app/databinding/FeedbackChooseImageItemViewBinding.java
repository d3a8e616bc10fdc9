package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FeedbackChooseImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only cardView itself is exposed, and views inside it are not fields of this binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvImageCount;

  public FeedbackChooseImageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvImageCount = tvImageCount;
  }

  /**
   * Covariant override, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
