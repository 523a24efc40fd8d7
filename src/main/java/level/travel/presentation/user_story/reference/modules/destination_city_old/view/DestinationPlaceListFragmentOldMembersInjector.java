/*
 * Sets the fragment's presenter field to the given DestinationPlaceListPresenter, overwriting
 * whatever it held before.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view;

public final class DestinationPlaceListFragmentOldMembersInjector {
    public static void injectMembers(DestinationPlaceListFragmentOld instance,
            DestinationPlaceListPresenter presenter) {
        instance.presenter = presenter;
    }
}
