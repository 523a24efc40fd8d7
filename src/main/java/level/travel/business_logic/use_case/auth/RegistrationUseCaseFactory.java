/*
 * Assembles a RegistrationUseCase from five dependencies: a ClientFacade2, an INetworkListener, a
 * WishListFacadeApi, a PushTokenSource and a ClientService. Each is stored as a provider and
 * resolved, left to right in that order, every time get() runs; newInstance then passes them to
 * the constructor in the same positions. create mirrors the constructor, and no use case is
 * cached.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import level.travel.business_logic.service.client.ClientService;
import app.push.PushTokenSource;

public final class RegistrationUseCaseFactory implements Factory<RegistrationUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<WishListFacadeApi> wishListProvider;

  /**
   * Despite its name, this provider supplies the PushTokenSource.
   */
  private final Provider<PushTokenSource> authProvider;

  /**
   * Supplies the ClientService, the fifth and last constructor argument.
   */
  private final Provider<ClientService> serviceProvider;

  public RegistrationUseCaseFactory(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<PushTokenSource> authProvider,
      Provider<ClientService> serviceProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.wishListProvider = wishListProvider;
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Each get() call asks all five providers anew, so a provider that builds a new object per
    // call gives every use case its own copy; passing two of these arguments in swapped positions
    // fails to compile, because their declared types differ.
    return newInstance(facadeProvider.get(), networkListenerProvider.get(), wishListProvider.get(), authProvider.get(), serviceProvider.get());
  }

  public static RegistrationUseCaseFactory create(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<PushTokenSource> authProvider,
      Provider<ClientService> serviceProvider) {
    return new RegistrationUseCaseFactory(facadeProvider, networkListenerProvider, wishListProvider, authProvider, serviceProvider);
  }

  /**
   * Here facade is the ClientFacade2 and facade1 is the PushTokenSource. Keep this order, because it
   * must match the RegistrationUseCase constructor.
   */
  public static RegistrationUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener, WishListFacadeApi wishListFacadeApi, PushTokenSource facade1, ClientService service) {
    return new RegistrationUseCase(facade, networkListener, wishListFacadeApi, facade1, service);
  }
}
