/*
 * Provides TriggerDispatcherImpl instances built around a TriggerSource. get() resolves the
 * provider each time, and newInstance always creates a new dispatcher. Any sharing of a single
 * dispatcher has to come from scoping applied outside this class.
 */
package level.travel.business_logic.use_case.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.TriggerSource;

public final class CoreUseCaseFactory implements Factory<TriggerDispatcherImpl> {
  private final Provider<TriggerSource> screenPresenterProvider;

  public CoreUseCaseFactory(Provider<TriggerSource> screenPresenterProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
  }

  @Override
  public TriggerDispatcherImpl get() {
    return newInstance(screenPresenterProvider.get());
  }

  public static CoreUseCaseFactory create(Provider<TriggerSource> screenPresenterProvider) {
    return new CoreUseCaseFactory(screenPresenterProvider);
  }

  public static TriggerDispatcherImpl newInstance(TriggerSource screenPresenter) {
    return new TriggerDispatcherImpl(screenPresenter);
  }
}
