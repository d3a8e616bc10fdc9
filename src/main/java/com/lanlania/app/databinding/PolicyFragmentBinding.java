package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

import viewbinding.ViewBinding;

/**
 * Policy screen binding. It holds a background image and four tiers, each made of a BlurView, a
 * content text and an indicator image, all inside a ScrollView.
 */
public final class PolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView benefitContent;

  /**
   * goneView is typed only as View, so only methods common to all views are available on it
   * without a cast.
   */
  @NonNull
  public final View goneView;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout moreInfo;

  /**
   * The tiers run from 1 to 4 in fixed named fields, not a list. Adding a tier needs a new field,
   * a new constructor parameter and a new assignment for each of its three views.
   */
  @NonNull
  public final BlurView tier1;

  @NonNull
  public final TextView tier1Content;

  @NonNull
  public final ImageView tier1Indicator;

  @NonNull
  public final BlurView tier2;

  @NonNull
  public final TextView tier2Content;

  @NonNull
  public final ImageView tier2Indicator;

  @NonNull
  public final BlurView tier3;

  @NonNull
  public final TextView tier3Content;

  @NonNull
  public final ImageView tier3Indicator;

  @NonNull
  public final BlurView tier4;

  @NonNull
  public final TextView tier4Content;

  @NonNull
  public final ImageView tier4Indicator;

  /**
   * The top bar uses the white back-and-function variant, which is a different binding type from
   * the other screens' bars.
   */
  @NonNull
  public final TopBarWithWhiteBackAndFunctionBinding topBar;

  /**
   * Takes nineteen non-null arguments. Many share a type, such as the tier BlurViews and
   * indicators, so a swapped argument compiles but binds the wrong tier.
   */
  public PolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView benefitContent, @NonNull View goneView,
      @NonNull ScrollView layout, @NonNull LinearLayout moreInfo, @NonNull BlurView tier1,
      @NonNull TextView tier1Content, @NonNull ImageView tier1Indicator, @NonNull BlurView tier2,
      @NonNull TextView tier2Content, @NonNull ImageView tier2Indicator, @NonNull BlurView tier3,
      @NonNull TextView tier3Content, @NonNull ImageView tier3Indicator, @NonNull BlurView tier4,
      @NonNull TextView tier4Content, @NonNull ImageView tier4Indicator,
      @NonNull TopBarWithWhiteBackAndFunctionBinding topBar) {
    this.rootView = rootView;
    this.background = background;
    this.benefitContent = benefitContent;
    this.goneView = goneView;
    this.layout = layout;
    this.moreInfo = moreInfo;
    this.tier1 = tier1;
    this.tier1Content = tier1Content;
    this.tier1Indicator = tier1Indicator;
    this.tier2 = tier2;
    this.tier2Content = tier2Content;
    this.tier2Indicator = tier2Indicator;
    this.tier3 = tier3;
    this.tier3Content = tier3Content;
    this.tier3Indicator = tier3Indicator;
    this.tier4 = tier4;
    this.tier4Content = tier4Content;
    this.tier4Indicator = tier4Indicator;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
