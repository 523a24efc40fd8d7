/*
 * Implements Factory for the AdultsAndKidsViewModel in this package, which needs only a
 * ResourceProvider. get fetches the ResourceProvider on every call and builds a view model through
 * newInstance. The class keeps no state besides the provider.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.ResourceProvider;

/**
 * The produced AdultsAndKidsViewModel is the one in this package, even though the factory's name
 * says Old.
 */
public final class AdultsAndKidsViewModelOldFactory implements Factory<AdultsAndKidsViewModel> {
  private final Provider<ResourceProvider> dependencyProvider;

  public AdultsAndKidsViewModelOldFactory(Provider<ResourceProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static AdultsAndKidsViewModelOldFactory create(
      Provider<ResourceProvider> dependencyProvider) {
    return new AdultsAndKidsViewModelOldFactory(dependencyProvider);
  }

  /**
   * This is a plain constructor call. It takes no SavedStateHandle, unlike the assisted factories
   * elsewhere.
   */
  public static AdultsAndKidsViewModel newInstance(ResourceProvider dependency) {
    return new AdultsAndKidsViewModel(dependency);
  }

  @Override
  public AdultsAndKidsViewModel get() {
    return newInstance(dependencyProvider.get());
  }
}
