/*
 * Wraps ExploreViewModelFactory as an AssistedViewModelFactory so that an ExploreViewModel can be
 * created once its SavedStateHandle is known. createFactoryProvider returns a Provider that always
 * hands back one adapter, and each create call builds a new view model through the factory.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class ExploreViewModelAdapter implements AssistedViewModelFactory {
  private final ExploreViewModelFactory factory;

  ExploreViewModelAdapter(ExploreViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public ExploreViewModel create(SavedStateHandle handle) {
    return factory.provideViewModel(handle);
  }

  public static Provider<Object> createFactoryProvider(ExploreViewModelFactory factory) {
    return InstanceFactory.create(new ExploreViewModelAdapter(factory));
  }
}
