/*
 * Static helpers that give a MelroNixFragment its presenter and its ResourceProvider through the
 * fragment's setters.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view;

import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.presentation.MelroNixPresenter;

public final class MelroNixFragmentMembersInjector {
  
  public static void injectPresenter(MelroNixFragment melroNixFragment, MelroNixPresenter presenter) {
    melroNixFragment.setPresenter(presenter);
  }

  
  public static void injectNavigator(MelroNixFragment melroNixFragment, ResourceProvider navigator) {
    // The ResourceProvider named navigator goes to setSecondaryPresenter, not to any navigator
    // setter.
    melroNixFragment.setSecondaryPresenter(navigator);
  }

}
