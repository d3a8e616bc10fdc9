package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TicketViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableBrand;

  @NonNull
  public final TextView exchangePoint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Arguments start with image and end with rootView. availableBrand, exchangePoint and title are
   * all TextViews, so a swapped order compiles and puts text in the wrong view.
   */
  public TicketViewHolderBinding(@NonNull ImageView image, @NonNull TextView availableBrand,
      @NonNull TextView exchangePoint, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.availableBrand = availableBrand;
    this.exchangePoint = exchangePoint;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
