package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * Six TextViews follow the root in alphabetical order of name, from amount to transactionId. Any
   * reordering still compiles, so match each argument by name.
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

  /**
   * Returns View even though the field is a ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
