/*
 * Builds LandaTroScreenViewModel for dependency injection from a single ResourceProvider. The
 * provider is asked on every get call, and its value is passed straight to the view model's
 * constructor.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view_model;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.presentation.ResourceProvider;

/**
 * Supplies LandaTroScreenViewModel. Its only dependency is the ResourceProvider, held under the
 * name stateProvider.
 */
public final class LandaTroScreenViewModelFactory implements Factory<LandaTroScreenViewModel> {
  private final Provider<ResourceProvider> stateProvider;

  public LandaTroScreenViewModelFactory(Provider<ResourceProvider> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public LandaTroScreenViewModel get() {
    return newInstance(stateProvider.get());
  }

  public static LandaTroScreenViewModelFactory create(Provider<ResourceProvider> stateProvider) {
    return new LandaTroScreenViewModelFactory(stateProvider);
  }

  /**
   * Used when the ResourceProvider is already resolved. get also routes through here, so
   * construction lives in one place.
   */
  public static LandaTroScreenViewModel newInstance(ResourceProvider state) {
    return new LandaTroScreenViewModel(state);
  }
}
