/*
 * Supplies a fresh PaymentMethodsState on each get and needs no dependencies.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.presenter;

import dagger.internal.Factory;

public final class PaymentMethodsPresenterStateFactory implements Factory<PaymentMethodsState> {
  /**
   * The one shared factory is created only when getInstance first touches InstanceHolder, because
   * the JVM initializes this nested class once, on first use.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodsPresenterStateFactory INSTANCE = new PaymentMethodsPresenterStateFactory();
  }

  public static PaymentMethodsPresenterStateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsState newInstance() {
    return new PaymentMethodsState();
  }

  @Override
  public PaymentMethodsState get() {
    return newInstance();
  }
}
