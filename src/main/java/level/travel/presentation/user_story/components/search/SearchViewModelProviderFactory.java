/*
 * Adapts SearchViewModelFactory to the AssistedViewModelFactory interface so it can be handed out
 * as a plain Provider<Object>. create wraps one adapter in an InstanceFactory, and each call to
 * the adapter's create builds a new SearchViewModel from the given handle.
 */
package level.travel.presentation.user_story.components.search;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * {@link AssistedViewModelFactory} that delegates to {@link SearchViewModelFactory}.
 */
public final class SearchViewModelProviderFactory implements AssistedViewModelFactory {

  private final SearchViewModelFactory factory;

  SearchViewModelProviderFactory(SearchViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public SearchViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(SearchViewModelFactory factory) {
    return InstanceFactory.create(new SearchViewModelProviderFactory(factory));
  }
}
