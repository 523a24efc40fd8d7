/*
 * Creates LogEventUseCase instances for dependency injection from analytics trackers, hit storage
 * and coroutine machinery. The constructor and create store the six providers exactly as given and
 * touch none of them. get() resolves each one once per call and passes them through newInstance in
 * constructor order. No value is kept between calls, so every get() returns a new use case whose
 * dispatcher and scope are whatever those providers return at that moment.
 */
package level.travel.business_logic.use_case.common;

import dagger.internal.Factory;

import analytics2.AnalyticsTracker;

import hits.HitStorageFacade;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.analytics.MindboxTracker;

import analytics.EventTracker;

/**
 * Builds LogEventUseCase from six providers: a mapper, hit storage, two trackers, a coroutine
 * dispatcher and an CoroutineScope value.
 */
public final class LogEventUseCaseFactory implements Factory<LogEventUseCase> {
  /**
   * Yields the AnalyticsTracker, which is passed to the use case constructor as the first
   * argument.
   */
  private final Provider<AnalyticsTracker> eventMapperProvider;

  private final Provider<HitStorageFacade> eventSourceProvider;

  private final Provider<EventTracker> eventLoggerProvider;

  private final Provider<MindboxTracker> eventStorageProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Like the other providers, this one is held unresolved here. The scope a use case receives is
   * therefore decided by this provider at each get().
   */
  private final Provider<CoroutineScope> scopeProvider;

  public LogEventUseCaseFactory(Provider<AnalyticsTracker> eventMapperProvider,
      Provider<HitStorageFacade> eventSourceProvider, Provider<EventTracker> eventLoggerProvider,
      Provider<MindboxTracker> eventStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.eventMapperProvider = eventMapperProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LogEventUseCase get() {
    // Arguments are evaluated left to right. The dispatcher and scope providers are queried only
    // after the four tracker and storage providers have returned. A provider that throws ends the
    // call before any later provider runs.
    return newInstance(eventMapperProvider.get(), eventSourceProvider.get(), eventLoggerProvider.get(), eventStorageProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static LogEventUseCaseFactory create(Provider<AnalyticsTracker> eventMapperProvider,
      Provider<HitStorageFacade> eventSourceProvider, Provider<EventTracker> eventLoggerProvider,
      Provider<MindboxTracker> eventStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new LogEventUseCaseFactory(eventMapperProvider, eventSourceProvider, eventLoggerProvider, eventStorageProvider, dispatcherProvider, scopeProvider);
  }

  public static LogEventUseCase newInstance(AnalyticsTracker eventMapper, HitStorageFacade eventSource,
      EventTracker eventLogger, MindboxTracker eventStorage, CoroutineDispatcher dispatcher,
      CoroutineScope scope) {
    return new LogEventUseCase(eventMapper, eventSource, eventLogger, eventStorage, dispatcher, scope);
  }
}
