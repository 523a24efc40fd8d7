package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Adapts TorlaVelScreenViewModelCreator to the assisted factory interface, so the handle
 * supplied at creation reaches the view model constructor.
 */
public final class TorlaVelScreenViewModelProviderFactory implements AssistedViewModelFactory {
    private final TorlaVelScreenViewModelCreator factory;

    TorlaVelScreenViewModelProviderFactory(TorlaVelScreenViewModelCreator factory) {
      this.factory = factory;
    }

    /**
     * Returns the adapter as Provider of Object, hiding the view model type.
     */
    public static Provider<Object> create(TorlaVelScreenViewModelCreator factory) {
      return dagger.internal.InstanceFactory.create(new TorlaVelScreenViewModelProviderFactory(factory));
    }

    @Override
    public TorlaVelViewModel create(SavedStateHandle handle) {
      return factory.createViewModel(handle);
    }
  }
