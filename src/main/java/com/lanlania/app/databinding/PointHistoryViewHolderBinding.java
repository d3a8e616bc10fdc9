/*
 * Holds a row's ConstraintLayout root with four TextViews (amount, amount_title, content, date),
 * an ImageView ivNewTag and a LinearLayout llPointHistoryContent. Its only members are these
 * fields, the constructor and getRoot. Every instance is therefore built by a caller that passes
 * all seven views to the constructor, which stores them unchecked.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PointHistoryViewHolderBinding implements ViewBinding {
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
  public final ImageView ivNewTag;

  @NonNull
  public final LinearLayout llPointHistoryContent;

  /**
   * Four of the arguments are TextViews, so passing them in the wrong order compiles but mislabels
   * the fields.
   */
  public PointHistoryViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountTitle, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView ivNewTag,
      @NonNull LinearLayout llPointHistoryContent) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountTitle = amountTitle;
    this.content = content;
    this.date = date;
    this.ivNewTag = ivNewTag;
    this.llPointHistoryContent = llPointHistoryContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root typed as View, unlike the row bindings that narrow getRoot to their root
    // class.
    return rootView;
  }
}
