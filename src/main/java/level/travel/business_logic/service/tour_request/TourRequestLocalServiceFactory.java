/*
 * Supplies TourRequestLocalService objects through Dagger's Factory interface: get() pulls a
 * TourRequestDao from the stored provider and hands it to newInstance, which calls the service
 * constructor.
 */
package level.travel.business_logic.service.tour_request;

import dagger.internal.Factory;
import app.dao.TourRequestDao;
import javax.inject.Provider;

public final class TourRequestLocalServiceFactory implements Factory<TourRequestLocalService> {
  private final Provider<TourRequestDao> serviceProvider;

  public TourRequestLocalServiceFactory(Provider<TourRequestDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TourRequestLocalService get() {
    // A new service is built on every call, and the DAO is whatever the provider yields at that
    // moment.
    return newInstance(serviceProvider.get());
  }

  public static TourRequestLocalServiceFactory create(Provider<TourRequestDao> serviceProvider) {
    return new TourRequestLocalServiceFactory(serviceProvider);
  }

  public static TourRequestLocalService newInstance(TourRequestDao service) {
    return new TourRequestLocalService(service);
  }
}
