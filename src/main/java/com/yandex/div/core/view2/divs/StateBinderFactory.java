/*
 * Builds DivStateBinder for Dagger from nine dependencies: DivBaseBinder, DivPathResolver,
 * DivViewCreator, DivStateManager, DivStateCache, DivActionBinder, VariableBinder,
 * DivVisibilityActionTracker and ErrorCollector. get() resolves eight providers immediately and
 * forwards only the DivViewCreator provider unresolved, so the state binder obtains view creators
 * on demand. The arguments flow by position through create, the constructor, get() and
 * newInstance, so adding or reordering a dependency means changing all four together.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.VariableBinder;
import com.yandex.div.core.state.DivStateCache;
import com.yandex.div.core.view2.DivPathResolver;
import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.state.DivStateManager;

import dagger.internal.Factory;

public final class StateBinderFactory implements Factory<DivStateBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  /**
   * Holds the DivPathResolver provider; unlike in ContainerBinderFactory, it is resolved in get()
   * and passed on as a plain DivPathResolver.
   */
  private final inject.Provider<DivPathResolver> viewProvider;

  /**
   * This is the only provider not resolved in get(); it reaches DivStateBinder as a Provider
   * parameter.
   */
  private final inject.Provider<DivViewCreator> viewCreatorProvider;

  private final inject.Provider<DivStateManager> stateManagerProvider;

  private final inject.Provider<DivStateCache> stateCacheProvider;

  /**
   * The state binder takes a bare DivActionBinder, as the pager binder does, instead of the
   * ActionBinderHolder that DivBaseBinder receives.
   */
  private final inject.Provider<DivActionBinder> actionBinderProvider;

  private final inject.Provider<VariableBinder> variableBinderProvider;

  /**
   * Resolved once per get(), so each new DivStateBinder is handed whatever
   * DivVisibilityActionTracker the provider returns on that call.
   */
  private final inject.Provider<DivVisibilityActionTracker> visibilityTrackerProvider;

  private final inject.Provider<ErrorCollector> errorCollectorProvider;

  public StateBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> viewProvider, inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<DivStateManager> stateManagerProvider,
      inject.Provider<DivStateCache> stateCacheProvider,
      inject.Provider<DivActionBinder> actionBinderProvider,
      inject.Provider<VariableBinder> variableBinderProvider,
      inject.Provider<DivVisibilityActionTracker> visibilityTrackerProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.viewProvider = viewProvider;
    this.viewCreatorProvider = viewCreatorProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.stateCacheProvider = stateCacheProvider;
    this.actionBinderProvider = actionBinderProvider;
    this.variableBinderProvider = variableBinderProvider;
    this.visibilityTrackerProvider = visibilityTrackerProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  public static StateBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> viewProvider, inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<DivStateManager> stateManagerProvider,
      inject.Provider<DivStateCache> stateCacheProvider,
      inject.Provider<DivActionBinder> actionBinderProvider,
      inject.Provider<VariableBinder> variableBinderProvider,
      inject.Provider<DivVisibilityActionTracker> visibilityTrackerProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider) {
    return new StateBinderFactory(baseBinderProvider, viewProvider, viewCreatorProvider, stateManagerProvider, stateCacheProvider, actionBinderProvider, variableBinderProvider, visibilityTrackerProvider, errorCollectorProvider);
  }

  public static DivStateBinder newInstance(DivBaseBinder baseBinder,
      DivPathResolver view, inject.Provider<DivViewCreator> viewCreator,
      DivStateManager stateManager, DivStateCache stateCache, DivActionBinder actionBinder,
      VariableBinder variableBinder, DivVisibilityActionTracker visibilityTracker,
      ErrorCollector errorCollector) {
    return new DivStateBinder(baseBinder, view, viewCreator, stateManager, stateCache, actionBinder, variableBinder, visibilityTracker, errorCollector);
  }

  @Override
  public DivStateBinder get() {
    // If any of the eight resolved providers throws, the exception propagates out of get() and no
    // DivStateBinder is constructed.
    return newInstance(baseBinderProvider.get(), viewProvider.get(), viewCreatorProvider, stateManagerProvider.get(), stateCacheProvider.get(), actionBinderProvider.get(), variableBinderProvider.get(), visibilityTrackerProvider.get(), errorCollectorProvider.get());
  }
}
