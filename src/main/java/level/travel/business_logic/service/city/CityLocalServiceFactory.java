/*
 * Builds a CityLocalService on top of a CityDao. The dao comes from the stored provider each time
 * get() runs. newInstance offers the same construction to callers that already have a dao.
 */
package level.travel.business_logic.service.city;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dao.CityDao;

public final class CityLocalServiceFactory implements Factory<CityLocalService> {
  private final Provider<CityDao> dataProvider;

  public CityLocalServiceFactory(Provider<CityDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static CityLocalServiceFactory create(Provider<CityDao> dataProvider) {
    return new CityLocalServiceFactory(dataProvider);
  }

  public static CityLocalService newInstance(CityDao data) {
    return new CityLocalService(data);
  }

  @Override
  public CityLocalService get() {
    return newInstance(dataProvider.get());
  }
}
