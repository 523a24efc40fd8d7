/*
 * Abstract binding base holding a vertical drag layout and an onboarding stories view, with no
 * view model and no setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStoriesView;
import level.travel.presentation.user_story.tour_feed.modules.gallery.VerticalDragLayout;

public abstract class VerticalDragBinding extends ViewDataBinding {
  public final VerticalDragLayout dragLayout;

  public final OnboardingTourBuyStoriesView storiesView;

  protected VerticalDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalDragLayout dragLayout, OnboardingTourBuyStoriesView buyStoriesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragLayout = dragLayout;
    this.storiesView = buyStoriesView;
  }
}
