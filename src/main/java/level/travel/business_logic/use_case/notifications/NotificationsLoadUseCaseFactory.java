/*
 * Supplies NotificationsLoadUseCase objects that depend on a ClientFacade. get() resolves the
 * stored provider on each call, and newInstance wraps the facade in a new use case.
 */
package level.travel.business_logic.use_case.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.client.ClientFacade;

public final class NotificationsLoadUseCaseFactory implements Factory<NotificationsLoadUseCase> {
  private final Provider<ClientFacade> clientFacadeProvider;

  public NotificationsLoadUseCaseFactory(Provider<ClientFacade> clientFacadeProvider) {
    this.clientFacadeProvider = clientFacadeProvider;
  }

  @Override
  public NotificationsLoadUseCase get() {
    return newInstance(clientFacadeProvider.get());
  }

  public static NotificationsLoadUseCaseFactory create(
      Provider<ClientFacade> clientFacadeProvider) {
    return new NotificationsLoadUseCaseFactory(clientFacadeProvider);
  }

  /**
   * Each call returns a distinct use case built from the given ClientFacade.
   */
  public static NotificationsLoadUseCase newInstance(ClientFacade clientFacade) {
    return new NotificationsLoadUseCase(clientFacade);
  }
}
