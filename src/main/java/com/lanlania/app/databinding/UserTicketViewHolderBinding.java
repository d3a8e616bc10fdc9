package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * Six TextViews and one ImageView follow the root alphabetically by name. Reordering the
   * TextViews compiles but puts each text in the wrong view.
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

  /**
   * Typed as ConstraintLayout, so no cast is needed for layout calls on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
