/*
 * Inflates a combo list row and exposes its amount, description, image, next-arrow, per-person
 * price and title views. inflate creates the row from its layout, adds it to parent only when
 * asked, then resolves six ids in alphabetical order. The first id with no view becomes the name
 * in a NullPointerException. Otherwise the root is cast to ConstraintLayout and wrapped with the
 * six views.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class ComboViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pricePerPerson;

  @NonNull
  public final TextView title;

  public ComboViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView next,
      @NonNull TextView pricePerPerson, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.image = image;
    this.next = next;
    this.pricePerPerson = pricePerPerson;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the row is added to parent right after inflation and before the id
   * checks, so a failing lookup leaves the row already added. parent must be non-null in that
   * case.
   */
  @NonNull
  public static ComboViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row while still using parent for its
    // layout params.
    View root = inflater.inflate(R.layout.combo_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(root, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      // Example: if amount through next are all found but price_per_person is not, id holds
      // R.id.price_per_person and the message names that entry.
      id = R.id.price_per_person;
      TextView pricePerPerson = ViewBindings.findChildViewById(root, id);
      if (pricePerPerson == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ComboViewHolderBinding((ConstraintLayout) root, amount, description, image, next,
          pricePerPerson, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
