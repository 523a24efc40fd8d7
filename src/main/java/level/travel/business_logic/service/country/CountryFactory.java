/*
 * Creates CountryCache objects with no dependencies. Each get() makes a new cache, so two calls
 * never share cached data.
 */
package level.travel.business_logic.service.country;

import dagger.internal.Factory;

public final class CountryFactory implements Factory<CountryCache> {
  public static CountryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCache newInstance() {
    return new CountryCache();
  }

  @Override
  public CountryCache get() {
    return newInstance();
  }

  /**
   * Initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CountryFactory INSTANCE = new CountryFactory();
  }
}
