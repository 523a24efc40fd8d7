/*
 * Sets the navigation field of an already built AuthFragment, so it has to run before the fragment
 * reads that field.
 */
package level.travel.presentation.user_story.auth.view;

import level.travel.presentation.user_story.auth.router.IAuthNavigation;

public final class AuthFragmentMembersInjector {
  public static void injectNavigation(AuthFragment instance, IAuthNavigation navigation) {
    instance.navigation = navigation;
  }
}
