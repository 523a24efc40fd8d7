/*
 * Builds DivActionBinder instances for Dagger from six providers: an ActionLogger, a
 * VariableBinder, a ViewStateHolder and three Boolean flags. Each get() call resolves every
 * provider once and passes the values by position to newInstance, which constructs a fresh
 * DivActionBinder. The static create and newInstance methods let callers build the factory, or the
 * binder itself, without going through get().
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.ActionLogger;
import com.yandex.div.core.VariableBinder;

import dagger.internal.Factory;

public final class ActionBinderFactory implements Factory<DivActionBinder> {
  private final inject.Provider<ActionLogger> contextProvider;

  private final inject.Provider<VariableBinder> handlerProvider;

  private final inject.Provider<ViewStateHolder> urlHandlerProvider;

  /**
   * The three Boolean providers share one type, so only their position keeps them apart: swapping
   * two of them in create or the constructor still compiles but hands the binder the wrong flags.
   */
  private final inject.Provider<Boolean> logEnabledProvider;

  private final inject.Provider<Boolean> visibilityLogProvider;

  private final inject.Provider<Boolean> loggingProvider;

  public ActionBinderFactory(inject.Provider<ActionLogger> contextProvider,
      inject.Provider<VariableBinder> handlerProvider, inject.Provider<ViewStateHolder> urlHandlerProvider,
      inject.Provider<Boolean> logEnabledProvider, inject.Provider<Boolean> visibilityLogProvider,
      inject.Provider<Boolean> loggingProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.urlHandlerProvider = urlHandlerProvider;
    this.logEnabledProvider = logEnabledProvider;
    this.visibilityLogProvider = visibilityLogProvider;
    this.loggingProvider = loggingProvider;
  }

  public static ActionBinderFactory create(inject.Provider<ActionLogger> contextProvider,
      inject.Provider<VariableBinder> handlerProvider, inject.Provider<ViewStateHolder> urlHandlerProvider,
      inject.Provider<Boolean> logEnabledProvider, inject.Provider<Boolean> visibilityLogProvider,
      inject.Provider<Boolean> loggingProvider) {
    return new ActionBinderFactory(contextProvider, handlerProvider, urlHandlerProvider, logEnabledProvider, visibilityLogProvider, loggingProvider);
  }

  public static DivActionBinder newInstance(ActionLogger context, VariableBinder handler,
      ViewStateHolder urlHandler, boolean logEnabled, boolean visibilityLog, boolean logging) {
    return new DivActionBinder(context, handler, urlHandler, logEnabled, visibilityLog, logging);
  }

  @Override
  public DivActionBinder get() {
    // Each Boolean is unboxed into a boolean parameter here, so a provider that returns null
    // throws NullPointerException before the binder is built.
    return newInstance(contextProvider.get(), handlerProvider.get(), urlHandlerProvider.get(), logEnabledProvider.get(), visibilityLogProvider.get(), loggingProvider.get());
  }
}
