/*
 * Lets code that knows only AssistedViewModelFactory obtain a PushPermissionViewModel for a given
 * SavedStateHandle by delegating to PushPermissionViewModelFactory.
 */
package level.travel.presentation.user_story.popup.push_permission;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import viewmodel.assisted.AssistedViewModelFactory;

public final class PushPermissionViewModelProvider implements AssistedViewModelFactory {
  private final PushPermissionViewModelFactory factory;

  PushPermissionViewModelProvider(final PushPermissionViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PushPermissionViewModel create(final SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  /**
   * Wraps a single adapter in InstanceFactory, so repeated get calls return that same object
   * rather than new adapters.
   */
  public static Provider<Object> create(final PushPermissionViewModelFactory factory) {
    return InstanceFactory.create(new PushPermissionViewModelProvider(factory));
  }
}
