/*
 * Creates a PaymentMethodsScreenViewModel from a ResourceProvider, resolving the provider anew on
 * each get and routing construction through newInstance.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.ResourceProvider;

public final class PaymentMethodsScreenViewModelFactory
    implements Factory<PaymentMethodsScreenViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public PaymentMethodsScreenViewModelFactory(final Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static PaymentMethodsScreenViewModelFactory create(
      final Provider<ResourceProvider> resourceProvider) {
    return new PaymentMethodsScreenViewModelFactory(resourceProvider);
  }

  public static PaymentMethodsScreenViewModel newInstance(final ResourceProvider resourceProvider) {
    return new PaymentMethodsScreenViewModel(resourceProvider);
  }

  /**
   * Every call builds a separate screen view model, since the factory keeps no reference to what
   * it returns.
   */
  @Override
  public PaymentMethodsScreenViewModel get() {
    return newInstance(resourceProvider.get());
  }
}
