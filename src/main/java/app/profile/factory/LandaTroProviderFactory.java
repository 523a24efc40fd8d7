/*
 * Supplies a LandaTroNavigator by asking the held ProfileFragmentFactory module to build one from
 * an OrderDetailsFragment. The fragment is pulled from its provider at each get call. The static
 * create method and the constructor only store both inputs. get fetches the fragment and delegates
 * to provideLandaTro, which callers can also use directly when they already hold a fragment.
 */
package app.profile.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.binding2.OrderDetailsFragment;

import javax.inject.Provider;

import level.travel.presentation.user_story.client_profile.order_feed.LandaTroNavigator;

/**
 * Gets an LandaTroNavigator from ProfileFragmentFactory.createLandaTroPresenter.
 */
public final class LandaTroProviderFactory implements Factory<LandaTroNavigator> {
  private final ProfileFragmentFactory moduleProvider;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public LandaTroProviderFactory(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.moduleProvider = moduleProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LandaTroNavigator get() {
    // The fragment provider is asked on every call, so no fragment or navigator is cached here.
    return provideLandaTro(moduleProvider, fragmentProvider.get());
  }

  public static LandaTroProviderFactory create(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new LandaTroProviderFactory(moduleProvider, fragmentProvider);
  }

  public static LandaTroNavigator provideLandaTro(ProfileFragmentFactory instance,
      OrderDetailsFragment fragment) {
    // If createLandaTroPresenter returns null, this throws NullPointerException instead of
    // handing null to callers.
    return Preconditions.checkNotNullFromProvides(instance.createLandaTroPresenter(fragment));
  }
}
