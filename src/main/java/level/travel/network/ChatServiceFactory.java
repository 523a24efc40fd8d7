/*
 * Supplies the PaymentApi binding: get() takes a ServerSource from sourceProvider, and newInstance
 * feeds it to NetworkModule.provideFlightsApi, rejecting a null result.
 */
package level.travel.network;

import api.PaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class ChatServiceFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public ChatServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaymentApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static ChatServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new ChatServiceFactory(module, sourceProvider);
  }

  public static PaymentApi newInstance(NetworkModule instance, ServerSource source) {
    // The module method called is provideFlightsApi. Its return type must be assignable to
    // PaymentApi for this to compile, and a null return triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightsApi(source));
  }
}
