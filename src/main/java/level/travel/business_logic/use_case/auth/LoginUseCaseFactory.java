package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import di.DependencyProvider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import push.PushFacade;

/**
 * Builds LoginUseCase from the same first four dependencies as RegistrationUseCaseFactory, without
 * the ClientService.
 */
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final DependencyProvider<ClientFacade2> facadeProvider;

  private final DependencyProvider<INetworkListener> networkListenerProvider;

  private final DependencyProvider<WishListFacadeApi> wishListProvider;

  /**
   * Despite its name, this provider supplies the PushFacade.
   */
  private final DependencyProvider<PushFacade> authProvider;

  public LoginUseCaseFactory(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider,
      DependencyProvider<WishListFacadeApi> wishListProvider, DependencyProvider<PushFacade> authProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.wishListProvider = wishListProvider;
    this.authProvider = authProvider;
  }

  @Override
  public LoginUseCase get() {
    // Providers are queried left to right, and each call returns a new LoginUseCase.
    return newInstance(facadeProvider.get(), networkListenerProvider.get(), wishListProvider.get(), authProvider.get());
  }

  public static LoginUseCaseFactory create(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider,
      DependencyProvider<WishListFacadeApi> wishListProvider, DependencyProvider<PushFacade> authProvider) {
    return new LoginUseCaseFactory(facadeProvider, networkListenerProvider, wishListProvider, authProvider);
  }

  /**
   * Here facade1 is the PushFacade. The order must match the LoginUseCase constructor.
   */
  public static LoginUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener, WishListFacadeApi wishListFacadeApi, PushFacade facade1) {
    return new LoginUseCase(facade, networkListener, wishListFacadeApi, facade1);
  }
}
