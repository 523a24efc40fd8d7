/*
 * Supplies new SingleThreadHitExecutor objects, which need no dependencies; the factory itself is
 * one shared instance.
 */
package level.travel.business_logic.service.hit_storage;

import dagger.internal.Factory;

public final class HitStorageSourceFactory implements Factory<SingleThreadHitExecutor> {
  /**
   * The holder defers building the shared factory until create() first runs, and JVM class
   * initialization builds it once even under concurrent calls.
   */
  private static final class SingletonHolder {
    private static final HitStorageSourceFactory INSTANCE = new HitStorageSourceFactory();
  }

  public static HitStorageSourceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SingleThreadHitExecutor newInstance() {
    return new SingleThreadHitExecutor();
  }

  @Override
  public SingleThreadHitExecutor get() {
    return newInstance();
  }
}
