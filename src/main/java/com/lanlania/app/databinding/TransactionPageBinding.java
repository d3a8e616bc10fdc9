/*
 * Gives typed access to one transaction page: a list, an empty-state layout, an image, a content
 * text and a back-to-home button, all under a ConstraintLayout root. bind finds back_to_home,
 * content, empty_layout, image and list in that order and builds the binding only when all five
 * are found. The class only holds the references; which views are shown is left to the caller.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

public final class TransactionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHome;

  @NonNull
  public final TextView content;

  /**
   * Typed as ConstraintLayout, so the view at empty_layout must be that type or the assignment
   * from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  public TransactionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHome, @NonNull TextView content,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView image, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * All five lookups are required; a page with no empty_layout fails even if list is present.
   */
  @NonNull
  public static TransactionPageBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.back_to_home;
      MaterialButton backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new TransactionPageBinding((ConstraintLayout) rootView, backToHome, content,
          emptyLayout, image, list);
    }
    // For example, if everything but list is found, id is left at R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
