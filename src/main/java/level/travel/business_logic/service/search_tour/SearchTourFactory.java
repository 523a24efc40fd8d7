/*
 * Gives out a new DefaultTourProgressCalculator on every get(); the calculator needs no
 * dependencies.
 */
package level.travel.business_logic.service.search_tour;

import dagger.internal.Factory;

public final class SearchTourFactory implements Factory<DefaultTourProgressCalculator> {
  private static final class SingletonHolder {
    private static final SearchTourFactory INSTANCE = new SearchTourFactory();
  }

  /**
   * All callers share one factory, created lazily the first time SingletonHolder is loaded.
   */
  public static SearchTourFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DefaultTourProgressCalculator newInstance() {
    return new DefaultTourProgressCalculator();
  }

  @Override
  public DefaultTourProgressCalculator get() {
    return newInstance();
  }
}
