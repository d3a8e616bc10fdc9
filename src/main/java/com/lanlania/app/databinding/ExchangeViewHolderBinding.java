/*
 * Holds an exchange list row's duration, exchange-button, image, needed-point title and value, and
 * title views. There is only a constructor, so the code that inflates the row must find each view
 * and pass it in.
 */
package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ExchangeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialButton exchange;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView needPointTitle;

  @NonNull
  public final TextView needPointValue;

  @NonNull
  public final TextView title;

  /**
   * Four of the arguments are TextViews (duration, needPointTitle, needPointValue, title), so
   * passing them in the wrong positions compiles without complaint.
   */
  public ExchangeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull MaterialButton exchange, @NonNull ImageView image,
      @NonNull TextView needPointTitle, @NonNull TextView needPointValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.exchange = exchange;
    this.image = image;
    this.needPointTitle = needPointTitle;
    this.needPointValue = needPointValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
