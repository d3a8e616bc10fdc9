/*
 * Inflates a home announcement dialog layout: a do-not-remind-today checkbox, a content container,
 * a title, a close icon, a scroll view and a WebView. inflate builds the tree and attaches it to
 * parent only on request. It then resolves six ids in order and throws a NullPointerException
 * naming the first one missing; on success the root is cast to ConstraintLayout. The binding only
 * holds the views; loading the WebView or reading the checkbox is done by the caller.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class DialogHomeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDoNotRemindToday;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Held by reference like the other views. Nothing in this class loads content into the WebView
   * or releases it.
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

  /**
   * With attachToParent false, the dialog content comes back detached and can be set as a dialog's
   * content view. With true, parent must be non-null.
   */
  @NonNull
  public static DialogHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.cb_do_not_remind_today;
      CheckBox cbDoNotRemindToday = ViewBindings.findChildViewById(root, id);
      if (cbDoNotRemindToday == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(root, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(root, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(root, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      // web_view is checked last, so any view missing earlier in the list is reported first.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogHomeAnnouncementBinding((ConstraintLayout) root, cbDoNotRemindToday,
          contentRoot, dialogTitle, iconClose, scrollView, webView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
