/*
 * Builds CompactSearchViewModel objects from a ResourceProvider and a RemoteConfigService. get()
 * resolves both providers on every call and passes them to newInstance, which calls the
 * constructor, so each call returns a new view model. create is a static equivalent of the
 * constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import dagger.internal.Factory;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.ResourceProvider;

import javax.inject.Provider;

/**
 * Factory for
 * {@link CompactSearchViewModel}.
 */
public final class CompactSearchViewModelFactory implements  Factory<CompactSearchViewModel> {
  private final Provider<ResourceProvider> presentationState;

  private final Provider<RemoteConfigService> service;

  public CompactSearchViewModelFactory(
      Provider<ResourceProvider> presentationState,
      Provider<RemoteConfigService> service) {
    this.presentationState = presentationState;
    this.service = service;
  }

  public @Override CompactSearchViewModel get() {
    return newInstance(
        presentationState.get(), 
        service.get());
  }

  public static CompactSearchViewModelFactory create(
      Provider<ResourceProvider> presentationState,
      Provider<RemoteConfigService> service) {
    return new CompactSearchViewModelFactory(presentationState, service);
  }

  /**
   * Callers that already hold both dependencies can use this directly without a factory; a null
   * argument is passed to the constructor unchanged.
   */
  public static CompactSearchViewModel newInstance(ResourceProvider presentationState,
      RemoteConfigService service) {
    return new CompactSearchViewModel(presentationState, service);
  }
}
