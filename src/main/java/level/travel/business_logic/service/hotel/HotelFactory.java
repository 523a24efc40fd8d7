/*
 * Hands out a new EmptyHotelService on each get(), using no dependencies.
 */
package level.travel.business_logic.service.hotel;

import dagger.internal.Factory;

public final class HotelFactory implements Factory<EmptyHotelService> {
  private static final class SingletonHolder {
    private static final HotelFactory INSTANCE = new HotelFactory();
  }

  /**
   * Returns the same lazily created factory instance held by SingletonHolder on every call.
   */
  public static HotelFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static EmptyHotelService newInstance() {
    return new EmptyHotelService();
  }

  @Override
  public EmptyHotelService get() {
    return newInstance();
  }
}
