package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class UserTicketDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ticketTitle;

  /**
   * Nested top bar binding, whose back and title are reached as topBar.back and topBar.title.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final TextView transferor;

  @NonNull
  public final RelativeLayout transferorLayout;

  @NonNull
  public final MaterialButton useTicket;

  /**
   * bottomArea and transferorLayout are both RelativeLayouts, and content, ticketTitle and
   * transferor are all TextViews. Keep the alphabetical argument order, because swaps compile.
   */
  public UserTicketDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomArea, @NonNull TextView content, @NonNull ImageView image,
      @NonNull TextView ticketTitle, @NonNull TopBarWithBackBinding topBar,
      @NonNull TextView transferor, @NonNull RelativeLayout transferorLayout,
      @NonNull MaterialButton useTicket) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.content = content;
    this.image = image;
    this.ticketTitle = ticketTitle;
    this.topBar = topBar;
    this.transferor = transferor;
    this.transferorLayout = transferorLayout;
    this.useTicket = useTicket;
  }

  /**
   * The root is returned as View, so cast it to use ConstraintLayout methods.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
