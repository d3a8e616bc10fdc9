/*
 * Holds typed references to one ticket row: an image, an available-brand text, an exchange-point
 * text and a title inside a ConstraintLayout root. The static inflate builds the row from its
 * layout and adds it to the parent if asked. It then finds the four children and hands them to the
 * constructor, failing on the first id not found.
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
   * image comes first and rootView last, unlike the field order; callers of the constructor must
   * match this order.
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

  @NonNull
  public static TicketViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the add happens below, so the view is in the parent
    // before the lookups run.
    View root = inflater.inflate(R.layout.ticket_view_holder, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.available_brand;
      TextView availableBrand = ViewBindings.findChildViewById(root, id);
      if (availableBrand == null) {
        break missingId;
      }

      id = R.id.exchange_point;
      TextView exchangePoint = ViewBindings.findChildViewById(root, id);
      if (exchangePoint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new TicketViewHolderBinding(image, availableBrand, exchangePoint, title,
          (ConstraintLayout) root);
    }
    // For a row missing title, id is R.id.title here and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
