/*
 * Creates a PaymentAuthResultViewModel from a SavedStateHandle alone. With no dependencies to
 * resolve, the factory holds no state, and createViewModel and newInstance differ only in that one
 * is an instance method and the other is static.
 */
package level.travel.presentation.user_story.payment.modules.auth;

import androidx.lifecycle.SavedStateHandle;

public final class PaymentAuthResultViewModelFactory  {
  public PaymentAuthResultViewModelFactory() {
  }

  public static PaymentAuthResultViewModelFactory create() {
    return new PaymentAuthResultViewModelFactory();
  }

  public static PaymentAuthResultViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PaymentAuthResultViewModel(savedStateHandle);
  }

  public PaymentAuthResultViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
