/*
 * Gives typed access to a ticket code screen under a ConstraintLayout root: a bar code image, a QR
 * code image, a close image, code value, brand, ticket title and expiry date texts, and a CardView
 * main layout. bind looks up the eight children in alphabetical id order, from bar_code to
 * ticket_title, and calls the constructor only once every one is found. A missing child stops the
 * search at once, and its resource name goes into a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class UserTicketCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barCode, close and qrCode are all ImageView, so the constructor positions, not the types, keep
   * them apart.
   */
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
   * A CardView, not a ConstraintLayout; the lookup's implicit cast requires that type at
   * main_layout.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView ticketTitle;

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

  /**
   * rootView is cast to ConstraintLayout only after all eight lookups pass, so a wrong root type
   * surfaces as ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static UserTicketCodeFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.bar_code;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_value;
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.expired_date;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      return new UserTicketCodeFragmentBinding((ConstraintLayout) rootView, barCode, brand, close,
          codeValue, expiredDate, mainLayout, qrCode, ticketTitle);
    }
    // For example, a layout lacking expired_date but holding the rest reports expired_date, and
    // main_layout and the later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
