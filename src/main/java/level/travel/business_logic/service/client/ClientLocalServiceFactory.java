/*
 * Builds a ClientLocalService from a ClientRoomDao, a SessionController and a JsonConverter, kept
 * as storeProvider, presentationProvider and appProvider. The factory holds only providers. get()
 * resolves all three at call time, in that order, and newInstance passes them by position to the
 * service constructor, so each call yields a new ClientLocalService.
 */
package level.travel.business_logic.service.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;
import level.travel.presentation.SessionController;

import app.dao.ClientRoomDao;

public final class ClientLocalServiceFactory implements Factory<ClientLocalService> {
  private final Provider<ClientRoomDao> storeProvider;

  private final Provider<SessionController> presentationProvider;

  private final Provider<JsonConverter> appProvider;

  public ClientLocalServiceFactory(
      Provider<ClientRoomDao> storeProvider,
      Provider<SessionController> presentationProvider,
      Provider<JsonConverter> appProvider) {
    this.storeProvider = storeProvider;
    this.presentationProvider = presentationProvider;
    this.appProvider = appProvider;
  }

  public static ClientLocalServiceFactory create(
      Provider<ClientRoomDao> storeProvider,
      Provider<SessionController> presentationProvider,
      Provider<JsonConverter> appProvider) {
    return new ClientLocalServiceFactory(storeProvider, presentationProvider, appProvider);
  }

  public static ClientLocalService newInstance(
      ClientRoomDao store, SessionController presentation, JsonConverter app) {
    return new ClientLocalService(store, presentation, app);
  }

  @Override
  public ClientLocalService get() {
    // A null provider given to the constructor only surfaces here, as a NullPointerException on
    // the first get().
    return newInstance(storeProvider.get(), presentationProvider.get(), appProvider.get());
  }
}
