/*
 * Supplies OrderDetailsScreenViewModel instances as a Dagger Factory. Each time get runs, it
 * resolves a ResourceProvider and a BooleanSource from their providers and passes them, in that
 * order, to the view model constructor.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.BooleanSource;
import level.travel.presentation.ResourceProvider;

public final class OrderDetailsScreenViewModelFactory implements Factory<OrderDetailsScreenViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BooleanSource> booleanSourceProvider;

  public OrderDetailsScreenViewModelFactory(Provider<ResourceProvider> resourceProvider,
      Provider<BooleanSource> booleanSourceProvider) {
    this.resourceProvider = resourceProvider;
    this.booleanSourceProvider = booleanSourceProvider;
  }

  public static OrderDetailsScreenViewModelFactory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<BooleanSource> booleanSourceProvider) {
    return new OrderDetailsScreenViewModelFactory(resourceProvider, booleanSourceProvider);
  }

  public static OrderDetailsScreenViewModel newInstance(ResourceProvider resourceProvider,
      BooleanSource booleanSource) {
    return new OrderDetailsScreenViewModel(resourceProvider, booleanSource);
  }

  /**
   * Builds a new view model on every get; this class caches nothing, so any sharing of one
   * instance has to come from outside it.
   */
  @Override
  public OrderDetailsScreenViewModel get() {
    return newInstance(resourceProvider.get(), booleanSourceProvider.get());
  }
}
