package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TopBarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ImageView qrCode;

  /**
   * logo, notification and qrCode are all ImageViews, so a reordered call compiles and binds the
   * wrong icon to each field.
   */
  public TopBarHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView notification, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.logo = logo;
    this.notification = notification;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
