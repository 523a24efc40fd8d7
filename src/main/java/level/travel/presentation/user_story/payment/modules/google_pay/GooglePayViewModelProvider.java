/*
 * Adapts GooglePayViewModelFactory to the AssistedViewModelFactory interface, so code that holds
 * only that interface can request a GooglePayViewModel for a given SavedStateHandle.
 */
package level.travel.presentation.user_story.payment.modules.google_pay;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import viewmodel.assisted.AssistedViewModelFactory;

public final class GooglePayViewModelProvider implements AssistedViewModelFactory {
  private final GooglePayViewModelFactory factory;

  GooglePayViewModelProvider(final GooglePayViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public GooglePayViewModel create(final SavedStateHandle handle) {
    return factory.get(handle);
  }

  /**
   * Wraps one adapter instance in a Dagger InstanceFactory, so every get on the returned provider
   * yields that same adapter.
   */
  public static Provider<Object> create(final GooglePayViewModelFactory factory) {
    return InstanceFactory.create(new GooglePayViewModelProvider(factory));
  }
}
