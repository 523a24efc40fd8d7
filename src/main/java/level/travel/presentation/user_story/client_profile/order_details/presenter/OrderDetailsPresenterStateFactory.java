/*
 * Supplies new OrderDetailsPresenterState objects through one shared, field-free factory instance.
 */
package level.travel.presentation.user_story.client_profile.order_details.presenter;

import dagger.internal.Factory;

public final class OrderDetailsPresenterStateFactory implements Factory<OrderDetailsPresenterState> {
  public static OrderDetailsPresenterStateFactory create() {
    // The nested holder class loads on first use, so the single instance is created lazily; each
    // get still makes a new state.
    return InstanceHolder.INSTANCE;
  }

  public static OrderDetailsPresenterState newInstance() {
    return new OrderDetailsPresenterState();
  }

  @Override
  public OrderDetailsPresenterState get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsPresenterStateFactory INSTANCE = new OrderDetailsPresenterStateFactory();
  }
}
