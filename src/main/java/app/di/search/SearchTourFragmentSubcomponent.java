/*
 * Declares a Dagger Android injector for SearchTourFragment, with a Builder that serves as its
 * AndroidInjector factory.
 */
package app.di.search;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment;

public interface SearchTourFragmentSubcomponent extends AndroidInjector<SearchTourFragment> {
   interface Builder extends AndroidInjector.Factory<SearchTourFragment> {}
}
