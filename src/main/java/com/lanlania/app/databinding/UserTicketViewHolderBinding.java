/*
 * Holds typed references to one user ticket row under a ConstraintLayout root: an image and brand,
 * title, content, expiry date, sent-state and send-as-gift texts. The static inflate builds the
 * row from its layout and adds it to the parent only when asked. It then finds the seven children
 * in order and builds the binding. The first child not found stops the search, and its resource
 * name is thrown in a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class UserTicketViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView isSent;

  @NonNull
  public final TextView sendAsGift;

  @NonNull
  public final TextView title;

  /**
   * Six of the seven children are TextView, so only the parameter order, brand through title after
   * rootView, keeps them on the right fields.
   */
  public UserTicketViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull TextView content, @NonNull TextView expiredDate, @NonNull ImageView image,
      @NonNull TextView isSent, @NonNull TextView sendAsGift, @NonNull TextView title) {
    this.rootView = rootView;
    this.brand = brand;
    this.content = content;
    this.expiredDate = expiredDate;
    this.image = image;
    this.isSent = isSent;
    this.sendAsGift = sendAsGift;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers can use it as one without a cast.
    return rootView;
  }

  @NonNull
  public static UserTicketViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can make layout params for root, while attaching stays
    // false so the add below is under this method's control.
    View root = inflater.inflate(R.layout.user_ticket_view_holder, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(root, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expired_date;
      TextView expiredDate = ViewBindings.findChildViewById(root, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_sent;
      TextView isSent = ViewBindings.findChildViewById(root, id);
      if (isSent == null) {
        break missingId;
      }

      id = R.id.send_as_gift;
      TextView sendAsGift = ViewBindings.findChildViewById(root, id);
      if (sendAsGift == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new UserTicketViewHolderBinding((ConstraintLayout) root, brand, content, expiredDate,
          image, isSent, sendAsGift, title);
    }
    // For example, a row lacking is_sent reports is_sent, and send_as_gift and title are not
    // searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
