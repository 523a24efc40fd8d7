/*
 * Sets the presenter field of a CompactSearchFragment from outside the class, assigning the given
 * CompactSearchActions as is, with no null check.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view;

import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchActions;

public final class CompactSearchFragmentInjector {
  public static void injectPresenter(CompactSearchFragment instance, CompactSearchActions presenter)  {
    instance.presenter = presenter;
  }
}
