package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UserTicketCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView expiredDate;

  /**
   * mainLayout is a CardView and not the root. getRoot returns the outer ConstraintLayout.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView ticketTitle;

  /**
   * Arguments follow field names alphabetically after the root. barCode, close and qrCode are all
   * ImageViews, and brand, codeValue, expiredDate and ticketTitle are all TextViews, so a swap
   * compiles silently.
   */
  public UserTicketCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barCode, @NonNull TextView brand, @NonNull ImageView close,
      @NonNull TextView codeValue, @NonNull TextView expiredDate, @NonNull CardView mainLayout,
      @NonNull ImageView qrCode, @NonNull TextView ticketTitle) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.brand = brand;
    this.close = close;
    this.codeValue = codeValue;
    this.expiredDate = expiredDate;
    this.mainLayout = mainLayout;
    this.qrCode = qrCode;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
