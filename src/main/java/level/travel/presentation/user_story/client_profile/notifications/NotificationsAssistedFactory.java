/*
 * Adapts NotificationsViewModelFactory to AssistedViewModelFactory; create forwards the caller's
 * SavedStateHandle to createViewModel and returns the NotificationsViewModel that call builds.
 */
package level.travel.presentation.user_story.client_profile.notifications;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class NotificationsAssistedFactory implements AssistedViewModelFactory {
  private final NotificationsViewModelFactory factory;

  NotificationsAssistedFactory(NotificationsViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> createProvider(NotificationsViewModelFactory factory) {
    // InstanceFactory wraps this one adapter, so every get on the returned Provider yields the
    // same adapter object.
    return InstanceFactory.create(new NotificationsAssistedFactory(factory));
  }

  @Override
  public NotificationsViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
