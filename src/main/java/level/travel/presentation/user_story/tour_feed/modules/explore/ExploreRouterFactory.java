/*
 * Exposes ExploreModule's router method as a factory for AdultsAndKidsRouter. Each get() resolves
 * the fragment and the remote config service. provideExploreRouter then passes them to the fixed
 * module instance and rejects a null router through checkNotNullFromProvides.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import navigation.AdultsAndKidsRouter;

import javax.inject.Provider;

import level.travel.business_logic.service.RemoteConfigService;

public final class ExploreRouterFactory implements Factory<AdultsAndKidsRouter> {
  private final ExploreModule module;

  private final Provider<ExploreFragment> fragment;

  private final Provider<RemoteConfigService> service;

  public ExploreRouterFactory(ExploreModule module, Provider<ExploreFragment> fragment,
      Provider<RemoteConfigService> service) {
    this.module = module;
    this.fragment = fragment;
    this.service = service;
  }

  @Override
  public AdultsAndKidsRouter get() {
    // The fragment is resolved before the service, and both are read again on every call, so each
    // router is built from whatever the providers return at that moment.
    return provideExploreRouter(module, fragment.get(), service.get());
  }

  public static ExploreRouterFactory create(ExploreModule module,
      Provider<ExploreFragment> fragment, Provider<RemoteConfigService> service) {
    return new ExploreRouterFactory(module, fragment, service);
  }

  public static AdultsAndKidsRouter provideExploreRouter(ExploreModule instance,
      ExploreFragment fragment, RemoteConfigService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(fragment, service));
  }
}
