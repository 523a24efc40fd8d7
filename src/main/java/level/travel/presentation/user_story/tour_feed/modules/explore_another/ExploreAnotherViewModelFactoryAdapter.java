/*
 * Wraps ExploreAnotherViewModelFactory behind the AssistedViewModelFactory interface, so a caller
 * holding only that interface can pass a SavedStateHandle and receive an ExploreAnotherViewModel.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class ExploreAnotherViewModelFactoryAdapter implements AssistedViewModelFactory {
    private final ExploreAnotherViewModelFactory factory;

    /**
     * Package-private, so outside code obtains the adapter through create.
     */
    ExploreAnotherViewModelFactoryAdapter(ExploreAnotherViewModelFactory factory) {
      this.factory = factory;
    }

    /**
     * Exposes the adapter as Provider of Object, so consumers see no view model type here.
     */
    public static Provider<Object> create(ExploreAnotherViewModelFactory factory) {
      // InstanceFactory hands back this one adapter on every get(), so all consumers share it.
      return dagger.internal.InstanceFactory.create(new ExploreAnotherViewModelFactoryAdapter(factory));
    }

    @Override
    public ExploreAnotherViewModel create(SavedStateHandle handle) {
      return factory.createViewModel(handle);
    }
  }
