/*
 * Creates a new BookingToOrderRequestMapper on each get(); the mapper takes no constructor
 * arguments, so no providers are held.
 */
package level.travel.business_logic.service.order;

import dagger.internal.Factory;

public final class OrderFactory implements Factory<BookingToOrderRequestMapper> {
  private static final class SingletonHolder {
    private static final OrderFactory INSTANCE = new OrderFactory();
  }

  /**
   * Returns the single factory built lazily in SingletonHolder.
   */
  public static OrderFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static BookingToOrderRequestMapper newInstance() {
    return new BookingToOrderRequestMapper();
  }

  @Override
  public BookingToOrderRequestMapper get() {
    return newInstance();
  }
}
