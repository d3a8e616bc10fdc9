/*
 * Holds a CardView, four TextViews (expire_date, expire_point, member_point_value, point_title), a
 * point_exchange LinearLayout, a ViewPager2 and a nested TopBarWithBackBinding under a
 * ConstraintLayout root. bind resolves eight ids in order. It binds the top bar before checking
 * view_pager and throws naming the first id it cannot find. All fields are set once in the
 * constructor and never change.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class PointHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expirePoint;

  @NonNull
  public final TextView memberPointValue;

  /**
   * The four TextViews are found from the root, not from this card, so bind does not check where
   * they sit.
   */
  @NonNull
  public final CardView pointCardView;

  /**
   * Typed as LinearLayout. A view under point_exchange whose class is neither LinearLayout nor a
   * subclass of it fails the cast in bind.
   */
  @NonNull
  public final LinearLayout pointExchange;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * Only the ViewPager2 is bound. Its adapter and pages are outside this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public PointHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expireDate, @NonNull TextView expirePoint,
      @NonNull TextView memberPointValue, @NonNull CardView pointCardView,
      @NonNull LinearLayout pointExchange, @NonNull TextView pointTitle,
      @NonNull TopBarWithBackBinding topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.expireDate = expireDate;
    this.expirePoint = expirePoint;
    this.memberPointValue = memberPointValue;
    this.pointCardView = pointCardView;
    this.pointExchange = pointExchange;
    this.pointTitle = pointTitle;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistoryFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_point;
      TextView expirePoint = ViewBindings.findChildViewById(rootView, id);
      if (expirePoint == null) {
        break missingId;
      }

      id = R.id.member_point_value;
      TextView memberPointValue = ViewBindings.findChildViewById(rootView, id);
      if (memberPointValue == null) {
        break missingId;
      }

      id = R.id.point_card_view;
      CardView pointCardView = ViewBindings.findChildViewById(rootView, id);
      if (pointCardView == null) {
        break missingId;
      }

      id = R.id.point_exchange;
      LinearLayout pointExchange = ViewBindings.findChildViewById(rootView, id);
      if (pointExchange == null) {
        break missingId;
      }

      id = R.id.point_title;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the view_pager lookup, so its outcome comes ahead of any missing-pager error.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      // Reassigning id here means a break below reports view_pager, not top_bar.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the arguments follow the constructor's order.
      return new PointHistoryFragmentBinding((ConstraintLayout) rootView, expireDate, expirePoint,
          memberPointValue, pointCardView, pointExchange, pointTitle, binding_topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
