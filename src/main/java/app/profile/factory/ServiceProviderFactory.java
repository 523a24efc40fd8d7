/*
 * Supplies a Navigator2 by passing an OrderDetailsFragment, fetched from its provider on each get
 * call, to the held ProfileFragmentFactory's createProfilePresenter method. create and the
 * constructor only store the module and the provider. provideService makes the call and can be
 * used directly when a fragment is already in hand.
 */
package app.profile.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.binding2.OrderDetailsFragment;

import javax.inject.Provider;

import app.navigation2.Navigator2;

public final class ServiceProviderFactory implements Factory<Navigator2> {
  private final ProfileFragmentFactory moduleProvider;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public ServiceProviderFactory(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.moduleProvider = moduleProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Navigator2 get() {
    return provideService(moduleProvider, fragmentProvider.get());
  }

  public static ServiceProviderFactory create(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new ServiceProviderFactory(moduleProvider, fragmentProvider);
  }

  public static Navigator2 provideService(ProfileFragmentFactory instance,
      OrderDetailsFragment fragment) {
    // A null result from createProfilePresenter raises NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.createProfilePresenter(fragment));
  }
}
