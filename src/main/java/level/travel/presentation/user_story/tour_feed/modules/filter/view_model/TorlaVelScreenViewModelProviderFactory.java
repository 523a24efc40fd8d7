package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import androidx.lifecycle.i0_2;

import fc.a_2;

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
     * Returns the adapter as a_2 of Object, hiding the view model type.
     */
    public static a_2<Object> create(TorlaVelScreenViewModelCreator factory) {
      return dagger.internal.f_2.a(new TorlaVelScreenViewModelProviderFactory(factory));
    }

    @Override
    public TorlaVelViewModel create(i0_2 handle) {
      return factory.createViewModel(handle);
    }
  }
