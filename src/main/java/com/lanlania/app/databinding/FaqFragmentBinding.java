/*
 * Binds an FAQ screen with an image, a RecyclerView list, a phone-call text and an included top
 * bar. bind resolves image, list, phone_call and top_bar in that order and wraps the top bar's
 * root with TopBarWithBackBinding.bind. It throws a NullPointerException naming the first id with
 * no view.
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

import com.lanlania.app.R;

public final class FaqFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The RecyclerView comes without an adapter or layout manager; the caller sets both.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView phoneCall;

  @NonNull
  public final TopBarWithBackBinding topBar;

  public FaqFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView phoneCall,
      @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.phoneCall = phoneCall;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The top bar is the last lookup, so its nested bind runs only once the other three views are
   * found. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FaqFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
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

      id = R.id.phone_call;
      TextView phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new FaqFragmentBinding((ConstraintLayout) rootView, image, list, phoneCall,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
