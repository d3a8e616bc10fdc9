/*
 * Holds a country-code row's dial-code, name, image and next views. There is only a constructor,
 * so whoever inflates the row must find these views and pass them in.
 */
package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CountryCodeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  /**
   * Arguments run image, next, dialCode, name, then rootView, unlike the field order. The two
   * ImageViews and the two TextViews can each be swapped without a type error.
   */
  public CountryCodeViewHolderBinding(@NonNull ImageView image,
      @NonNull ImageView next, @NonNull TextView dialCode, @NonNull TextView name,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dialCode = dialCode;
    this.image = image;
    this.name = name;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
