/*
 * Binds a ConstraintLayout holding a confirm_button MaterialButton, a RecyclerView list and a
 * nested top bar. bind finds the button, then the list, then the top bar view. It turns the top
 * bar view into a TopBarWithBackBinding before constructing this object, and throws naming the
 * first id that is missing.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NewsFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView list;

  /**
   * Uses TopBarWithBackBinding, a different class from the TopBarWithBackAndFunctionBinding held
   * by some other screens here. Code written for one cannot take the other.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  public NewsFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull RecyclerView list,
      @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFilterDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind is the last step before construction, and it runs only once both other
      // views have been found.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new NewsFilterDialogBinding((ConstraintLayout) rootView, confirmButton, list,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
