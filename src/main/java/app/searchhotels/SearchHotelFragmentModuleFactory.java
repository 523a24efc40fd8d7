/*
 * Dagger factory producing a SearchHotelPresenter: each get() fetches the fragment from its
 * provider and hands it to the module's providePresenter.
 */
package app.searchhotels;

import level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation.SearchHotelPresenter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment;

public final class SearchHotelFragmentModuleFactory implements Factory<SearchHotelPresenter> {
    private final SearchHotelFragmentModule module;
    private final Provider<SearchHotelFragment> fragmentProvider;

    public SearchHotelFragmentModuleFactory(SearchHotelFragmentModule searchHotelFragmentModule, Provider<SearchHotelFragment> provider) {
        this.module = searchHotelFragmentModule;
        this.fragmentProvider = provider;
    }

    public static SearchHotelFragmentModuleFactory create(SearchHotelFragmentModule searchHotelFragmentModule, Provider<SearchHotelFragment> provider) {
        // Static alternative to the constructor; it stores the same two arguments and shares
        // nothing between instances.
        return new SearchHotelFragmentModuleFactory(searchHotelFragmentModule, provider);
    }

    public static SearchHotelPresenter provideSearchHotels(SearchHotelFragmentModule searchHotelFragmentModule, SearchHotelFragment searchHotelFragment) {
        // checkNotNullFromProvides throws when providePresenter returns null, so a missing
        // presenter shows up at this call.
        return Preconditions.checkNotNullFromProvides(searchHotelFragmentModule.providePresenter(searchHotelFragment));
    }

    @Override
    public SearchHotelPresenter get() {
        // Nothing is cached here, so every get() calls providePresenter again with the fragment
        // the provider currently returns.
        return provideSearchHotels(this.module, this.fragmentProvider.get());
    }
}
