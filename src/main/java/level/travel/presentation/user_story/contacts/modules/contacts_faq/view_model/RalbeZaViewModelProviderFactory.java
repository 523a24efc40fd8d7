/*
 * Exposes RalbeZaViewModelFactory through the AssistedViewModelFactory interface. The static
 * create wraps one adapter in an InstanceFactory, so the resulting Provider<Object> hands out that
 * same adapter, while each call to the adapter's create produces a fresh RalbeZaViewModel.
 */
package level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * {@link AssistedViewModelFactory} that delegates to {@link RalbeZaViewModelFactory}.
 */
public final class RalbeZaViewModelProviderFactory implements AssistedViewModelFactory {

  private final RalbeZaViewModelFactory factory;

  RalbeZaViewModelProviderFactory(RalbeZaViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public RalbeZaViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(RalbeZaViewModelFactory factory) {
    return InstanceFactory.create(new RalbeZaViewModelProviderFactory(factory));
  }
}
