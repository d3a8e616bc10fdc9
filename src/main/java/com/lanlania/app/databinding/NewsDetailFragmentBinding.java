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

import viewbinding.ViewBinding;

/**
 * Detail screen binding. It holds an AppBarLayout with a Toolbar and title, a NestedScrollView
 * container, a WebView for the body, and a floating action button.
 */
public final class NewsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final WebView contentWebView;

  /**
   * editLayout is a separate ConstraintLayout from the root, so it can change visibility on its
   * own.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores all ten views as given without checks. Each argument must come from the same inflated
   * layout.
   */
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
}
