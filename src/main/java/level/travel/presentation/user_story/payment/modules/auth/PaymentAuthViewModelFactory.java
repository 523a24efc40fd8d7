/*
 * Builds a PaymentAuthViewModel from a SavedStateHandle and a Payment3dsFetcher. The fetcher
 * provider is stored at construction and read once per createViewModel call, which then defers to
 * the static newInstance.
 */
package level.travel.presentation.user_story.payment.modules.auth;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.payment.Payment3dsFetcher;

public final class PaymentAuthViewModelFactory  {
  private final Provider<Payment3dsFetcher> payment3dsFetcherProvider;

  public PaymentAuthViewModelFactory(Provider<Payment3dsFetcher> payment3dsFetcherProvider) {
    this.payment3dsFetcherProvider = payment3dsFetcherProvider;
  }

  public static PaymentAuthViewModelFactory create(
      Provider<Payment3dsFetcher> payment3dsFetcherProvider) {
    return new PaymentAuthViewModelFactory(payment3dsFetcherProvider);
  }

  public static PaymentAuthViewModel newInstance(SavedStateHandle savedStateHandle,
      Payment3dsFetcher payment3dsFetcher) {
    return new PaymentAuthViewModel(savedStateHandle, payment3dsFetcher);
  }

  /**
   * Calling get here rather than in the constructor means each view model receives whatever
   * fetcher the binding yields at the time it is created.
   */
  public PaymentAuthViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, payment3dsFetcherProvider.get());
  }
}
