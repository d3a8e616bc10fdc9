package com.lanlania.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the back-only top bar, so this binding has no title view. Reach the icon as topBar.back.
   */
  @NonNull
  public final TopBarOnlyBackBinding topBar;

  @NonNull
  public final WebView webView;

  public WebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarOnlyBackBinding topBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
