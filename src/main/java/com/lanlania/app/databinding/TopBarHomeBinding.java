/*
 * Wraps a home top bar of three images, a logo, a notification icon and a QR code icon, under a
 * ConstraintLayout root. The static bind finds them in that order and builds the binding. getRoot
 * here is declared as View, so callers that want the ConstraintLayout must cast.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TopBarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ImageView qrCode;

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

  /**
   * Each of logo, notification and qr_code must exist beneath rootView, and rootView must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static TopBarHomeBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new TopBarHomeBinding((ConstraintLayout) rootView, logo, notification, qrCode);
    }
    // For example, a bar with logo and notification but no qr_code reaches here with id at
    // R.id.qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
