/*
 * Assigns a DepartureCityListPresenter to the fragment's presenter field, replacing any value it
 * held.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view;

public final class DepartureCityListFragmentOldMembersInjector {
    public static void injectMembers(DepartureCityListFragmentOld instance, DepartureCityListPresenter presenter) {
        instance.presenter = presenter;
    }
}
