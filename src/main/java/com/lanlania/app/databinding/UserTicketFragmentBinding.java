/*
 * Gives typed access to a user ticket screen with ten bound children under a ConstraintLayout
 * root. They are a brand ticket text and layout, an inner container, an e-ticket text, a
 * go-to-brand button, a CardView header, a TabLayout, a ViewPager2, a WebView and a nested back
 * bar. bind looks them up in alphabetical id order, binding top_bar as a TopBarWithBackBinding
 * between tab_layout and view_pager, and builds the binding only when every lookup passes. Any
 * missing child ends the search and is named in a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

public final class UserTicketFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandTicket;

  @NonNull
  public final LinearLayout brandTicketLayout;

  /**
   * A ConstraintLayout child distinct from rootView; because container and the root share a type,
   * the constructor order keeps them apart.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * eTicket and brandTicket are both TextView; pass them in constructor order, brandTicket first.
   */
  @NonNull
  public final TextView eTicket;

  @NonNull
  public final MaterialButton goToBrand;

  @NonNull
  public final CardView header;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding made from the top_bar view; use topBar.back and topBar.title.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WebView webView;

  public UserTicketFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandTicket, @NonNull LinearLayout brandTicketLayout,
      @NonNull ConstraintLayout container, @NonNull TextView eTicket,
      @NonNull MaterialButton goToBrand, @NonNull CardView header, @NonNull TabLayout tabLayout,
      @NonNull TopBarWithBackBinding topBar, @NonNull ViewPager2 viewPager,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.brandTicket = brandTicket;
    this.brandTicketLayout = brandTicketLayout;
    this.container = container;
    this.eTicket = eTicket;
    this.goToBrand = goToBrand;
    this.header = header;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must hold all ten ids beneath it and be a ConstraintLayout itself, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static UserTicketFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.brand_ticket;
      TextView brandTicket = ViewBindings.findChildViewById(rootView, id);
      if (brandTicket == null) {
        break missingId;
      }

      id = R.id.brand_ticket_layout;
      LinearLayout brandTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandTicketLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.e_ticket;
      TextView eTicket = ViewBindings.findChildViewById(rootView, id);
      if (eTicket == null) {
        break missingId;
      }

      id = R.id.go_to_brand;
      MaterialButton goToBrand = ViewBindings.findChildViewById(rootView, id);
      if (goToBrand == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Throws from inside for a top bar without back or title, so that inner id is reported even
      // if view_pager or web_view is also missing.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UserTicketFragmentBinding((ConstraintLayout) rootView, brandTicket,
          brandTicketLayout, container, eTicket, goToBrand, header, tabLayout, binding_topBar,
          viewPager, webView);
    }
    // For example, a layout without web_view, the last lookup, reaches here after nine passing
    // lookups with id at R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
