/*
 * Builds HotelOfferViewModel from compact search state and a BooleanSource. The constructor and
 * create only store the two providers. get() resolves both, compact search first, and passes them
 * to newInstance. Each get() therefore yields a new view model, while whether its inputs are
 * shared depends on their bindings.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model;

import dagger.internal.Factory;

import level.travel.BooleanSource;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;

public final class NorreNoSearchViewModelFactory implements Factory<HotelOfferViewModel> {
  private final javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider;

  private final javax.inject.Provider<BooleanSource> sessionProvider;

  public NorreNoSearchViewModelFactory(javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider,
      javax.inject.Provider<BooleanSource> sessionProvider) {
    this.compactSearchProvider = compactSearchProvider;
    this.sessionProvider = sessionProvider;
  }

  public static NorreNoSearchViewModelFactory create(
      javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider,
      javax.inject.Provider<BooleanSource> sessionProvider) {
    return new NorreNoSearchViewModelFactory(compactSearchProvider, sessionProvider);
  }

  /**
   * Direct path for callers that already hold both inputs. Argument order matches the view model
   * constructor.
   */
  public static HotelOfferViewModel newInstance(CompactSearchViewModelState compactSearch,
      BooleanSource session) {
    return new HotelOfferViewModel(compactSearch, session);
  }

  @Override
  public HotelOfferViewModel get() {
    return newInstance(compactSearchProvider.get(), sessionProvider.get());
  }
}
