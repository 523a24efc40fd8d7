package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import androidx.lifecycle.i0_2;

import fc.a_2;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Bridges the assisted factory interface to ExploreAnotherViewModelFactory, which needs the
 * caller's handle at creation time.
 */
public final class ExploreAnotherViewModelFactoryAdapter implements AssistedViewModelFactory {
    private final ExploreAnotherViewModelFactory factory;

    ExploreAnotherViewModelFactoryAdapter(ExploreAnotherViewModelFactory factory) {
      this.factory = factory;
    }

    /**
     * Exposes the adapter as a_2 of Object, so consumers see no view model type here.
     */
    public static a_2<Object> create(ExploreAnotherViewModelFactory factory) {
      return dagger.internal.f_2.a(new ExploreAnotherViewModelFactoryAdapter(factory));
    }

    @Override
    public ExploreAnotherViewModel create(i0_2 handle) {
      return factory.createViewModel(handle);
    }
  }
