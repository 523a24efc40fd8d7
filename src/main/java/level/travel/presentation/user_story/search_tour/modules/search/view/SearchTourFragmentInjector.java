/*
 * Assigns the given presenter to the fragment's presenter field, replacing any earlier value.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view;

public final class SearchTourFragmentInjector {
    public static void injectPresenter(SearchTourFragment fragment, SearchTourPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
