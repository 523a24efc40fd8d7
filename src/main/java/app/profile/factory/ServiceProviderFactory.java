package app.profile.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.binding2.OrderDetailsFragment;

import javax.inject.Provider;

import app.navigation2.Navigator2;

/**
 * Gets a Navigator2 from ProfileFragmentFactory.createProfilePresenter.
 */
public final class ServiceProviderFactory implements Factory<Navigator2> {
  /**
   * Held as a plain instance, not a provider, so every call goes to the same module object.
   */
  private final ProfileFragmentFactory moduleProvider;

  private final Provider<OrderDetailsFragment> retrofitProvider;

  public ServiceProviderFactory(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> retrofitProvider) {
    this.moduleProvider = moduleProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Navigator2 get() {
    return provideService(moduleProvider, retrofitProvider.get());
  }

  public static ServiceProviderFactory create(ProfileFragmentFactory moduleProvider,
      Provider<OrderDetailsFragment> retrofitProvider) {
    return new ServiceProviderFactory(moduleProvider, retrofitProvider);
  }

  public static Navigator2 provideService(ProfileFragmentFactory instance,
      OrderDetailsFragment retrofit) {
    // Throws NullPointerException if createProfilePresenter returns null, so callers never receive
    // a null.
    return Preconditions.checkNotNullFromProvides(instance.createProfilePresenter(retrofit));
  }
}
