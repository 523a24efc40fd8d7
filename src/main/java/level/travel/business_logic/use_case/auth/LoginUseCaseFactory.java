/*
 * Assembles a LoginUseCase from four dependencies, a ClientFacade2, an INetworkListener, a
 * WishListFacadeApi and a PushTokenSource, each held as a provider. get() resolves them left to
 * right in that order and forwards them to newInstance, which calls the constructor, while create
 * only wraps this class's constructor. No instance is cached, so every get() produces a new
 * LoginUseCase.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import app.push.PushTokenSource;

public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<WishListFacadeApi> wishListProvider;

  /**
   * Despite its name, this provider supplies the PushTokenSource.
   */
  private final Provider<PushTokenSource> authProvider;

  public LoginUseCaseFactory(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<PushTokenSource> authProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.wishListProvider = wishListProvider;
    this.authProvider = authProvider;
  }

  @Override
  public LoginUseCase get() {
    // Provider order follows the field order, and each position lines up with a newInstance
    // parameter; passing two of these arguments in swapped positions fails to compile, because
    // their declared types differ.
    return newInstance(facadeProvider.get(), networkListenerProvider.get(), wishListProvider.get(), authProvider.get());
  }

  public static LoginUseCaseFactory create(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<PushTokenSource> authProvider) {
    return new LoginUseCaseFactory(facadeProvider, networkListenerProvider, wishListProvider, authProvider);
  }

  /**
   * Here facade1 is the PushTokenSource. The order must match the LoginUseCase constructor.
   */
  public static LoginUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener, WishListFacadeApi wishListFacadeApi, PushTokenSource facade1) {
    return new LoginUseCase(facade, networkListener, wishListFacadeApi, facade1);
  }
}
