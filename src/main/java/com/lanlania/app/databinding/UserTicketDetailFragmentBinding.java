/*
 * Gives typed access to a ticket detail screen under a ConstraintLayout root: an image, ticket
 * title, content and transferor texts, a transferor layout, a bottom area, a use-ticket button and
 * a nested back bar. bind looks up bottom_area, content, image and ticket_title, binds top_bar as
 * a TopBarWithBackBinding, then finds transferor, transferor_layout and use_ticket. The binding is
 * built only when all of these pass. Because the nested bind sits in the middle of the sequence,
 * its failure can hide a later missing view.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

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
   * Built from the top_bar view; its back and title come through this field rather than from
   * lookups in this class.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final TextView transferor;

  /**
   * Separate from transferor and also required, so the layout must hold both the text and the
   * layout under their own ids.
   */
  @NonNull
  public final RelativeLayout transferorLayout;

  @NonNull
  public final MaterialButton useTicket;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Seven outer lookups plus the top bar's two inside the nested bind; rootView must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static UserTicketDetailFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.bottom_area;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // A bar without title throws here and names title, even if use_ticket is also missing.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      id = R.id.transferor;
      TextView transferor = ViewBindings.findChildViewById(rootView, id);
      if (transferor == null) {
        break missingId;
      }

      id = R.id.transferor_layout;
      RelativeLayout transferorLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferorLayout == null) {
        break missingId;
      }

      id = R.id.use_ticket;
      MaterialButton useTicket = ViewBindings.findChildViewById(rootView, id);
      if (useTicket == null) {
        break missingId;
      }

      return new UserTicketDetailFragmentBinding((ConstraintLayout) rootView, bottomArea, content,
          image, ticketTitle, binding_topBar, transferor, transferorLayout, useTicket);
    }
    // id is the outer id that failed, for example R.id.transferor_layout when only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
