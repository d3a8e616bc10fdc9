/*
 * Gathers nine views under a ConstraintLayout root: an AppBarLayout, a Toolbar and its title
 * TextView, a NestedScrollView container, a WebView, a FloatingActionButton, an edit_layout
 * ConstraintLayout and two ImageViews (share, store_image). bind resolves them in field order and
 * throws naming the first id it cannot find. Each view is located from the root on its own, so the
 * binding records no parent–child links among them. The fields stay fixed after construction.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the androidx NestedScrollView. A view of an unrelated scroll class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * Only the WebView reference is held. Nothing in this class loads content into it or configures
   * it.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView storeImage;

  /**
   * This is the AppCompat Toolbar class from androidx, not android.widget.Toolbar, and bind casts
   * to it. A layout using the framework Toolbar under this id would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found from the root like every other view, so bind does not check that this title sits inside
   * toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  public NewsDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView container,
      @NonNull WebView contentWebView, @NonNull ConstraintLayout editLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView share, @NonNull ImageView storeImage,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.contentWebView = contentWebView;
    this.editLayout = editLayout;
    this.fab = fab;
    this.share = share;
    this.storeImage = storeImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      // The generic lookup result is cast to WebView on assignment. A different class under
      // content_web_view fails here rather than with the missing-view message.
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The arguments follow field order, which here matches
      // the constructor's parameter order.
      return new NewsDetailFragmentBinding((ConstraintLayout) rootView, appBar, container,
          contentWebView, editLayout, fab, share, storeImage, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, because control reaches this line on the first null
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
