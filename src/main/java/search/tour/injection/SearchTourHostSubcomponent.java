/*
 * Declares the Dagger Android injector for SearchTourHostFragment, with a nested Builder serving
 * as its AndroidInjector.Factory.
 */
package search.tour.injection;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;

public interface SearchTourHostSubcomponent extends AndroidInjector<SearchTourHostFragment> {

  interface Builder extends AndroidInjector.Factory<SearchTourHostFragment> {}
}
