/*
 * Wraps a top bar whose only bound child is a function text, under a ConstraintLayout root; bind
 * finds that one child and builds the binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TopBarIconSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView function;

  public TopBarIconSkipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView function) {
    this.rootView = rootView;
    this.function = function;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * WelcomeFragmentBinding.bind also calls this on its top_bar view, so a missing function child
   * fails there with this id.
   */
  @NonNull
  public static TopBarIconSkipBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      return new TopBarIconSkipBinding((ConstraintLayout) rootView, function);
    }
    // With a single lookup, id can only be R.id.function here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
