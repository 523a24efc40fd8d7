/*
 * Creates SingleThreadTaskRunner objects without dependencies. Each get() constructs a new runner,
 * so a caller that wants one shared runner has to keep the instance.
 */
package level.travel.business_logic.service.apps_flyer;

import dagger.internal.Factory;

public final class AppsFlyerTrackerFactory implements Factory<SingleThreadTaskRunner> {
  public static AppsFlyerTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleThreadTaskRunner newInstance() {
    return new SingleThreadTaskRunner();
  }

  @Override
  public SingleThreadTaskRunner get() {
    return newInstance();
  }

  /**
   * This holder class gives one factory instance.
   */
  private static final class InstanceHolder {
    private static final AppsFlyerTrackerFactory INSTANCE = new AppsFlyerTrackerFactory();
  }
}
