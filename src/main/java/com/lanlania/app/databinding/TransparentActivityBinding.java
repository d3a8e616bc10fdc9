/*
 * Holds a ConstraintLayout root and a FragmentContainerView for an activity. inflate builds the
 * layout with no parent and then finds the container by id.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TransparentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  public TransparentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root comes back detached and the layout_ attributes on its XML root
    // are not turned into layout params; whoever places the view supplies its own.
    View root = inflater.inflate(R.layout.transparent_activity, null, false);
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      return new TransparentActivityBinding((ConstraintLayout) root, container);
    }
    // Only container is looked up, so id is R.id.container here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
