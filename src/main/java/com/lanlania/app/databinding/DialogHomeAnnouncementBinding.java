package com.lanlania.app.databinding;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDoNotRemindToday;

  /**
   * This is a second ConstraintLayout besides rootView, and passing one for the other compiles, so
   * keep the argument order.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The binding keeps a reference to this WebView for as long as the binding itself is held.
   */
  @NonNull
  public final WebView webView;

  public DialogHomeAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDoNotRemindToday, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView dialogTitle, @NonNull ImageView iconClose, @NonNull ScrollView scrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbDoNotRemindToday = cbDoNotRemindToday;
    this.contentRoot = contentRoot;
    this.dialogTitle = dialogTitle;
    this.iconClose = iconClose;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
