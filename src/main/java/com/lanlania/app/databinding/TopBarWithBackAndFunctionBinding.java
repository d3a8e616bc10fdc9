/*
 * Wraps a top bar with a back image, a function text, a function icon and a title under a
 * ConstraintLayout root. The static bind finds back, function, function_icon and title in that
 * order and passes them to the constructor. The constructor's parameter order differs from both
 * the lookup order and the field order.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TopBarWithBackAndFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView title;

  /**
   * Order is back, functionIcon, function, title, rootView; back and functionIcon are both
   * ImageView and function and title are both TextView, so a swap compiles but binds the wrong
   * view.
   */
  public TopBarWithBackAndFunctionBinding(@NonNull ImageView back,
      @NonNull ImageView functionIcon, @NonNull TextView function, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.back = back;
    this.function = function;
    this.functionIcon = functionIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first missing id, so a bar missing both function and title reports only function.
   */
  @NonNull
  public static TopBarWithBackAndFunctionBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopBarWithBackAndFunctionBinding(back, functionIcon, function, title,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
