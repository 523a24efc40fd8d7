/*
 * Builds HotelDetailsScreenViewModel from four providers: compact search state, a
 * ResourceProvider, a BooleanSource and the remote config service. The constructor and create only
 * store the providers. get() resolves each one and passes the results to newInstance, which calls
 * the view model constructor. Callers that already hold the four objects can call newInstance
 * directly and skip the providers.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model;

import dagger.internal.Factory;

import level.travel.BooleanSource;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;

public final class HotelDetailsScreenViewModelFactory implements Factory<HotelDetailsScreenViewModel> {
  private final javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider;

  /**
   * Source of the ResourceProvider, passed as the second constructor argument.
   */
  private final javax.inject.Provider<ResourceProvider> navigatorProvider;

  /**
   * Source of the BooleanSource, passed as the third constructor argument.
   */
  private final javax.inject.Provider<BooleanSource> sessionProvider;

  private final javax.inject.Provider<RemoteConfigService> serviceProvider;

  public HotelDetailsScreenViewModelFactory(
      javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider,
      javax.inject.Provider<ResourceProvider> navigatorProvider, javax.inject.Provider<BooleanSource> sessionProvider,
      javax.inject.Provider<RemoteConfigService> serviceProvider) {
    this.compactSearchProvider = compactSearchProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
  }

  public static HotelDetailsScreenViewModelFactory create(
      javax.inject.Provider<CompactSearchViewModelState> compactSearchProvider,
      javax.inject.Provider<ResourceProvider> navigatorProvider, javax.inject.Provider<BooleanSource> sessionProvider,
      javax.inject.Provider<RemoteConfigService> serviceProvider) {
    return new HotelDetailsScreenViewModelFactory(
        compactSearchProvider, navigatorProvider, sessionProvider, serviceProvider);
  }

  public static HotelDetailsScreenViewModel newInstance(
      CompactSearchViewModelState compactSearch, ResourceProvider navigator, BooleanSource session,
      RemoteConfigService service) {
    // Parameter order mirrors the view model constructor, and get() resolves the providers in this
    // same order.
    return new HotelDetailsScreenViewModel(compactSearch, navigator, session, service);
  }

  @Override
  public HotelDetailsScreenViewModel get() {
    // Each call builds a new view model. Whether the four dependencies are shared between view
    // models depends on how their providers are bound.
    return newInstance(
        compactSearchProvider.get(),
        navigatorProvider.get(),
        sessionProvider.get(),
        serviceProvider.get());
  }
}
