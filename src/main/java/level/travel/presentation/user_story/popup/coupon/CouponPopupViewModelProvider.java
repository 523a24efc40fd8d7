/*
 * Exposes CouponPopupViewModelFactory through the AssistedViewModelFactory interface, forwarding
 * each create call and its handle to createViewModel.
 */
package level.travel.presentation.user_story.popup.coupon;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import viewmodel.assisted.AssistedViewModelFactory;

public final class CouponPopupViewModelProvider implements AssistedViewModelFactory {
  private final CouponPopupViewModelFactory factory;

  CouponPopupViewModelProvider(final CouponPopupViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public CouponPopupViewModel create(final SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  /**
   * Returns a provider that always yields this one wrapped adapter, through Dagger's
   * InstanceFactory.
   */
  public static Provider<Object> create(final CouponPopupViewModelFactory factory) {
    return InstanceFactory.create(new CouponPopupViewModelProvider(factory));
  }
}
