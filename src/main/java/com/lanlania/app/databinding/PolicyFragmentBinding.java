/*
 * Holds a screen built around four tiers under a ConstraintLayout root. Each tier is a BlurView
 * with a matching content TextView and indicator ImageView. The screen also holds background and
 * benefit_content ImageViews, a ScrollView layout, a more_info LinearLayout, a plain gone_view and
 * a nested TopBarWithWhiteBackAndFunctionBinding. bind looks up eighteen ids in a fixed order,
 * tier by tier, and throws naming the first missing one. The nested top bar is bound last, and
 * then all nineteen pieces, root included, go to the constructor.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * The tiers are separate fields rather than an array, so code that treats them alike must name
 * each of the twelve tier fields.
 */
public final class PolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView benefitContent;

  /**
   * Typed as plain View, so any class under gone_view passes. It is the only view field kept
   * without a narrower type.
   */
  @NonNull
  public final View goneView;

  /**
   * Typed as ScrollView. The other children are found from the root, so bind does not check which
   * of them it contains.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout moreInfo;

  /**
   * BlurView comes from the eightbitlab blurview library. This class only holds the reference and
   * sets up no blur.
   */
  @NonNull
  public final BlurView tier1;

  /**
   * Found from the root, not from tier1, so bind does not check that a tier's content and
   * indicator sit inside its BlurView.
   */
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
   * A nested binding of the white top bar variant, distinct from the top bar classes held by the
   * other screens here.
   */
  @NonNull
  public final TopBarWithWhiteBackAndFunctionBinding topBar;

  /**
   * Takes nineteen arguments, many of the same type, such as four BlurViews and four content
   * TextViews. Passing same-typed tiers out of order compiles but binds the wrong tier.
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

  @NonNull
  public static PolicyFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.benefit_content;
      ImageView benefitContent = ViewBindings.findChildViewById(rootView, id);
      if (benefitContent == null) {
        break missingId;
      }

      id = R.id.gone_view;
      // Accepts a view of any class, so only absence can stop the walk at this step.
      View goneView = ViewBindings.findChildViewById(rootView, id);
      if (goneView == null) {
        break missingId;
      }

      id = R.id.layout;
      ScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.more_info;
      LinearLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // Each tier is resolved as BlurView, then content, then indicator. A tier missing any part
      // stops the walk there, and later tiers are not checked.
      id = R.id.tier1;
      BlurView tier1 = ViewBindings.findChildViewById(rootView, id);
      if (tier1 == null) {
        break missingId;
      }

      id = R.id.tier1_content;
      TextView tier1Content = ViewBindings.findChildViewById(rootView, id);
      if (tier1Content == null) {
        break missingId;
      }

      id = R.id.tier1_indicator;
      ImageView tier1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tier1Indicator == null) {
        break missingId;
      }

      // Tier 2 starts only after all three parts of tier 1 were found.
      id = R.id.tier2;
      BlurView tier2 = ViewBindings.findChildViewById(rootView, id);
      if (tier2 == null) {
        break missingId;
      }

      id = R.id.tier2_content;
      TextView tier2Content = ViewBindings.findChildViewById(rootView, id);
      if (tier2Content == null) {
        break missingId;
      }

      id = R.id.tier2_indicator;
      ImageView tier2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tier2Indicator == null) {
        break missingId;
      }

      id = R.id.tier3;
      BlurView tier3 = ViewBindings.findChildViewById(rootView, id);
      if (tier3 == null) {
        break missingId;
      }

      id = R.id.tier3_content;
      TextView tier3Content = ViewBindings.findChildViewById(rootView, id);
      if (tier3Content == null) {
        break missingId;
      }

      id = R.id.tier3_indicator;
      ImageView tier3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tier3Indicator == null) {
        break missingId;
      }

      // Tier 4 is the last tier checked. Only top_bar follows it.
      id = R.id.tier4;
      BlurView tier4 = ViewBindings.findChildViewById(rootView, id);
      if (tier4 == null) {
        break missingId;
      }

      id = R.id.tier4_content;
      TextView tier4Content = ViewBindings.findChildViewById(rootView, id);
      if (tier4Content == null) {
        break missingId;
      }

      id = R.id.tier4_indicator;
      ImageView tier4Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tier4Indicator == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built only after all seventeen other ids have been found, and just before construction.
      TopBarWithWhiteBackAndFunctionBinding binding_topBar = TopBarWithWhiteBackAndFunctionBinding.bind(topBar);

      // The root is cast to ConstraintLayout, and the nested binding takes the place of the top
      // bar view.
      return new PolicyFragmentBinding((ConstraintLayout) rootView, background, benefitContent,
          goneView, layout, moreInfo, tier1, tier1Content, tier1Indicator, tier2, tier2Content,
          tier2Indicator, tier3, tier3Content, tier3Indicator, tier4, tier4Content, tier4Indicator,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id. For example, if tier2_content and tier4 are both absent,
    // only tier2_content is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
