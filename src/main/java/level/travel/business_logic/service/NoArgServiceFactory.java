/*
 * Creates SelectedIdsHolder objects, which take no dependencies. Each get() returns a new holder,
 * so two calls never share one.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

public final class NoArgServiceFactory implements Factory<SelectedIdsHolder> {
  public static NoArgServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedIdsHolder newInstance() {
    return new SelectedIdsHolder();
  }

  @Override
  public SelectedIdsHolder get() {
    return newInstance();
  }

  /**
   * Initialized on the first create() call, so every create() returns this one factory.
   */
  private static final class InstanceHolder {
    private static final NoArgServiceFactory INSTANCE = new NoArgServiceFactory();
  }
}
