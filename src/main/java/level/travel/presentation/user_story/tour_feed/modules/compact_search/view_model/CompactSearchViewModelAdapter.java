/*
 * Adapts CompactSearchViewModelProvider to AssistedViewModelFactory so that a
 * SearchSubjectsViewModel can be built once its SavedStateHandle is known. createFactoryProvider
 * wraps one adapter in an InstanceFactory, so the returned Provider hands back that same adapter
 * on every get().
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class CompactSearchViewModelAdapter implements AssistedViewModelFactory {
  private final CompactSearchViewModelProvider provider;

  /**
   * Package-private, so code outside this package gets an adapter only through
   * createFactoryProvider.
   */
  CompactSearchViewModelAdapter(CompactSearchViewModelProvider provider) {
    this.provider = provider;
  }

  @Override
  public SearchSubjectsViewModel create(SavedStateHandle handle) {
    return provider.provideViewModel(handle);
  }

  public static Provider<Object> createFactoryProvider(CompactSearchViewModelProvider provider) {
    return InstanceFactory.create(new CompactSearchViewModelAdapter(provider));
  }
}
