/*
 * Sets the presenter of a TorlaVelFragment by writing straight to its presenter field, which is
 * typed as TorlaVelPresenterContract.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view;

import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelPresenterContract;

public final class TorlaVelFragmentMembersInjector  {

  public static void injectPresenter(TorlaVelFragment torlaVelFragment, TorlaVelPresenterContract presenter) {
    torlaVelFragment.presenter = presenter;
  }

}
