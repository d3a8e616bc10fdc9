/*
 * Gives typed access to one page of user tickets under a ConstraintLayout root. It holds a list, a
 * brand filter LinearLayout, filter and sort icons, a filter-condition text, a divider, an
 * empty-state layout, an image, a content text and a go-to-brand button. bind finds the ten
 * children in alphabetical id order and calls the constructor only when all ten are found; the
 * first missing id ends the search. There is no nested binding, so every failure names an id of
 * this layout.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

public final class UserTicketPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Held as a plain View, so any view type under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Must be a ConstraintLayout at empty_layout; any other type fails at the assignment with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final MaterialButton goToBrand;

  @NonNull
  public final ImageView image;

  /**
   * image, ivFilter and ivSort share the ImageView type, so only constructor position tells them
   * apart.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBrandFilter;

  @NonNull
  public final TextView tvFilterCondition;

  /**
   * Eleven parameters with rootView first; the rest follow the alphabetical lookup order.
   */
  public UserTicketPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull View divider, @NonNull ConstraintLayout emptyLayout,
      @NonNull MaterialButton goToBrand, @NonNull ImageView image, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSort, @NonNull RecyclerView list, @NonNull LinearLayout llBrandFilter,
      @NonNull TextView tvFilterCondition) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.goToBrand = goToBrand;
    this.image = image;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.list = list;
    this.llBrandFilter = llBrandFilter;
    this.tvFilterCondition = tvFilterCondition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to ConstraintLayout only after all ten lookups, so a wrong root type shows up
   * as ClassCastException.
   */
  @NonNull
  public static UserTicketPageFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_to_brand;
      MaterialButton goToBrand = ViewBindings.findChildViewById(rootView, id);
      if (goToBrand == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_brand_filter;
      LinearLayout llBrandFilter = ViewBindings.findChildViewById(rootView, id);
      if (llBrandFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_condition;
      TextView tvFilterCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCondition == null) {
        break missingId;
      }

      return new UserTicketPageFragmentBinding((ConstraintLayout) rootView, content, divider,
          emptyLayout, goToBrand, image, ivFilter, ivSort, list, llBrandFilter, tvFilterCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a page with no iv_sort reports iv_sort, and list, ll_brand_filter and
    // tv_filter_condition are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
