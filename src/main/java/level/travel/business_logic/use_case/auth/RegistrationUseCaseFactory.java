package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import di.DependencyProvider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import level.travel.business_logic.service.client.ClientService;
import push.PushFacade;

/**
 * Builds RegistrationUseCase from the same four dependencies as LoginUseCaseFactory, plus a
 * ClientService.
 */
public final class RegistrationUseCaseFactory implements Factory<RegistrationUseCase> {
  private final DependencyProvider<ClientFacade2> facadeProvider;

  private final DependencyProvider<INetworkListener> networkListenerProvider;

  private final DependencyProvider<WishListFacadeApi> wishListProvider;

  /**
   * Despite its name, this provider supplies the PushFacade.
   */
  private final DependencyProvider<PushFacade> authProvider;

  private final DependencyProvider<ClientService> serviceProvider;

  public RegistrationUseCaseFactory(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider,
      DependencyProvider<WishListFacadeApi> wishListProvider, DependencyProvider<PushFacade> authProvider,
      DependencyProvider<ClientService> serviceProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.wishListProvider = wishListProvider;
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Providers are queried left to right in constructor order, and every call builds a new use
    // case.
    return newInstance(facadeProvider.get(), networkListenerProvider.get(), wishListProvider.get(), authProvider.get(), serviceProvider.get());
  }

  public static RegistrationUseCaseFactory create(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider,
      DependencyProvider<WishListFacadeApi> wishListProvider, DependencyProvider<PushFacade> authProvider,
      DependencyProvider<ClientService> serviceProvider) {
    return new RegistrationUseCaseFactory(facadeProvider, networkListenerProvider, wishListProvider, authProvider, serviceProvider);
  }

  /**
   * Here facade is the ClientFacade2 and facade1 is the PushFacade. Keep this order, because it
   * must match the RegistrationUseCase constructor.
   */
  public static RegistrationUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener, WishListFacadeApi wishListFacadeApi, PushFacade facade1, ClientService service) {
    return new RegistrationUseCase(facade, networkListener, wishListFacadeApi, facade1, service);
  }
}
