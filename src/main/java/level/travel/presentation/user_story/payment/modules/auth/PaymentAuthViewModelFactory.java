package level.travel.presentation.user_story.payment.modules.auth;

import androidx.lifecycle.SavedStateHandle;

import fc.a_2;

import level.travel.business_logic.use_case.payment.Payment3dsFetcher;

/**
 * Pairs a SavedStateHandle supplied per view model with the Payment3dsFetcher taken from its
 * holder.
 */
public final class PaymentAuthViewModelFactory  {
  private final a_2<Payment3dsFetcher> payment3dsFetcherProvider;

  public PaymentAuthViewModelFactory(a_2<Payment3dsFetcher> payment3dsFetcherProvider) {
    this.payment3dsFetcherProvider = payment3dsFetcherProvider;
  }

  public static PaymentAuthViewModelFactory create(
      a_2<Payment3dsFetcher> payment3dsFetcherProvider) {
    return new PaymentAuthViewModelFactory(payment3dsFetcherProvider);
  }

  public static PaymentAuthViewModel newInstance(SavedStateHandle savedStateHandle,
      Payment3dsFetcher payment3dsFetcher) {
    return new PaymentAuthViewModel(savedStateHandle, payment3dsFetcher);
  }

  public PaymentAuthViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The fetcher is looked up on each call, so whether view models share one depends on what its
    // holder returns.
    return newInstance(savedStateHandle, payment3dsFetcherProvider.get());
  }
}
