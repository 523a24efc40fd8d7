/*
 * Creates DeepLinkService objects, which take no dependencies. Each get() constructs a new one.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

public final class DeepLinkServiceFactory implements Factory<DeepLinkService> {
  public static DeepLinkServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkService newInstance() {
    return new DeepLinkService();
  }

  @Override
  public DeepLinkService get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final DeepLinkServiceFactory INSTANCE = new DeepLinkServiceFactory();
  }
}
