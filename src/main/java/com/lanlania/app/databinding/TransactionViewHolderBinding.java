/*
 * Holds typed references to one transaction row: six text views for amount, amount title, content,
 * date, title and transaction id, under a ConstraintLayout root. Unlike the inflate-based row
 * holders here, it only has bind, so the caller inflates the row and passes its root in. bind
 * looks up the six ids in that order and builds the binding only if all are found.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TransactionViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transactionId;

  /**
   * All six children are TextView, so the constructor order, amount through transactionId after
   * rootView, is the only guard against crossing fields.
   */
  public TransactionViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountTitle, @NonNull TextView content, @NonNull TextView date,
      @NonNull TextView title, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountTitle = amountTitle;
    this.content = content;
    this.date = date;
    this.title = title;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it after the lookups.
   */
  @NonNull
  public static TransactionViewHolderBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      return new TransactionViewHolderBinding((ConstraintLayout) rootView, amount, amountTitle,
          content, date, title, transactionId);
    }
    // For a row missing both date and title, id is R.id.date, the first of the two in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
