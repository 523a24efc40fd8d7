/*
 * Builds a new TriggerRateAppActor from five dependencies: a lifecycle coroutine scope, a
 * ReviewPrompter, a RateAppStateStore, an EventLogger and a CacheService. The constructor and
 * create only store one provider per dependency. get asks each provider once, in parameter order,
 * and passes the values to newInstance. Each get call yields a separate actor, and any sharing of
 * the dependencies depends on how the providers behave.
 */
package level.travel.presentation.user_story.trigger.actors;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;

import app.review.ReviewPrompter;

import app.storage2.RateAppStateStore;

import level.travel.business_logic.service.CacheService;

public final class TriggerRateAppActorFactory implements Factory<TriggerRateAppActor> {
  private final Provider<LifecycleCoroutineScope> lifecycleScopeProvider;

  /**
   * Field names differ from the types they carry: rateAppRepositoryProvider yields a
   * ReviewPrompter, rateAppProvider a RateAppStateStore, and useCaseProvider an EventLogger.
   */
  private final Provider<ReviewPrompter> rateAppRepositoryProvider;

  private final Provider<RateAppStateStore> rateAppProvider;

  private final Provider<EventLogger> useCaseProvider;

  private final Provider<CacheService> serviceProvider;

  public TriggerRateAppActorFactory(Provider<LifecycleCoroutineScope> lifecycleScopeProvider,
      Provider<ReviewPrompter> rateAppRepositoryProvider, Provider<RateAppStateStore> rateAppProvider,
      Provider<EventLogger> useCaseProvider, Provider<CacheService> serviceProvider) {
    this.lifecycleScopeProvider = lifecycleScopeProvider;
    this.rateAppRepositoryProvider = rateAppRepositoryProvider;
    this.rateAppProvider = rateAppProvider;
    this.useCaseProvider = useCaseProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TriggerRateAppActor get() {
    // Providers are asked left to right, and a throwing provider stops the call before the later
    // ones are asked.
    return newInstance(lifecycleScopeProvider.get(), rateAppRepositoryProvider.get(), rateAppProvider.get(), useCaseProvider.get(), serviceProvider.get());
  }

  public static TriggerRateAppActorFactory create(Provider<LifecycleCoroutineScope> lifecycleScopeProvider,
      Provider<ReviewPrompter> rateAppRepositoryProvider, Provider<RateAppStateStore> rateAppProvider,
      Provider<EventLogger> useCaseProvider, Provider<CacheService> serviceProvider) {
    return new TriggerRateAppActorFactory(lifecycleScopeProvider, rateAppRepositoryProvider, rateAppProvider, useCaseProvider, serviceProvider);
  }

  public static TriggerRateAppActor newInstance(LifecycleCoroutineScope lifecycleScope,
      ReviewPrompter rateAppRepository, RateAppStateStore rateApp, EventLogger useCase,
      CacheService service) {
    return new TriggerRateAppActor(lifecycleScope, rateAppRepository, rateApp, useCase, service);
  }
}
