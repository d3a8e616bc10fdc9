/*
 * Gives typed access to a web view screen: a WebView and a nested back-only top bar under a
 * ConstraintLayout root. bind finds top_bar, binds it as a TopBarOnlyBackBinding, then finds
 * web_view and builds the binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the top_bar view; its back image is reached as topBar.back.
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

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // A top bar without back throws from inside this call, before web_view is searched.
      TopBarOnlyBackBinding binding_topBar = TopBarOnlyBackBinding.bind(topBar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewFragmentBinding((ConstraintLayout) rootView, binding_topBar, webView);
    }
    // id is R.id.top_bar or R.id.web_view, whichever outer lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
