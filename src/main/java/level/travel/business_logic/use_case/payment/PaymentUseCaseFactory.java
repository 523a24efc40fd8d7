/*
 * Supplies RateAppDateSaver objects to Dagger. get() asks the stored provider for a
 * RateAppStateStore, and newInstance passes it to the RateAppDateSaver constructor.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import app.storage2.RateAppStateStore;

public final class PaymentUseCaseFactory implements Factory<RateAppDateSaver> {
  /**
   * Source of the RateAppStateStore given to every RateAppDateSaver this factory creates.
   */
  private final javax.inject.Provider<RateAppStateStore> sourceProvider;

  public PaymentUseCaseFactory(javax.inject.Provider<RateAppStateStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PaymentUseCaseFactory create(javax.inject.Provider<RateAppStateStore> sourceProvider) {
    return new PaymentUseCaseFactory(sourceProvider);
  }

  public static RateAppDateSaver newInstance(RateAppStateStore source) {
    return new RateAppDateSaver(source);
  }

  @Override
  public RateAppDateSaver get() {
    return newInstance(sourceProvider.get());
  }
}
