/*
 * Hands a TourNavigator to the fragment through its setNavigator method rather than writing a
 * field directly.
 */
package level.travel.presentation.user_story.search;

import app.tour.navigation.TourNavigator;

public final class SearchFragmentMembersInjector {
    public static void injectMembers(SearchFragment instance, TourNavigator navigator) {
        instance.setNavigator(navigator);
    }
}
