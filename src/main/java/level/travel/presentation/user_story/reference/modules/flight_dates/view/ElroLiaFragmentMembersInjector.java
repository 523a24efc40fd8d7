/*
 * Assigns the given ElroLiaPresenterContract to the fragment's presenter field, replacing any
 * previous value.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view;

public final class ElroLiaFragmentMembersInjector {
    public static void injectMembers(ElroLiaFragment instance, ElroLiaPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
