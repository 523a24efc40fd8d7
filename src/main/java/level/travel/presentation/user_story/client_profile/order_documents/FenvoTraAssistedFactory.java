/*
 * Adapts FenvoTraViewModelFactory to AssistedViewModelFactory; create hands the caller's
 * SavedStateHandle to createViewModel and returns the FenvoTraViewModel built from it.
 */
package level.travel.presentation.user_story.client_profile.order_documents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class FenvoTraAssistedFactory implements AssistedViewModelFactory {
  private final FenvoTraViewModelFactory factory;

  FenvoTraAssistedFactory(FenvoTraViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> createProvider(FenvoTraViewModelFactory factory) {
    // The returned Provider gives back this one adapter on each get, while view models are still
    // built on each create call.
    return InstanceFactory.create(new FenvoTraAssistedFactory(factory));
  }

  @Override
  public FenvoTraViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
