/*
 * Builds a DivVisibilityActionDispatcher from a VariableBinder, a DivVariableModule, an
 * ActionLogger and a ViewStateHolder, each obtained through a Provider. The constructor and create
 * only store the providers. get resolves them and hands the objects to newInstance, which calls
 * the dispatcher constructor with the same order. The dispatcher it yields is the second input of
 * DivVisibilityActionTrackerFactory.
 */
package com.yandex.div.core.view2;

import com.yandex.div.core.ActionLogger;
import com.yandex.div.core.DivVariableModule;
import com.yandex.div.core.VariableBinder;
import com.yandex.div.core.view2.divs.ViewStateHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivVisibilityActionDispatcherFactory implements Factory<DivVisibilityActionDispatcher> {
    private final Provider<VariableBinder> variableBinderProvider;
    private final Provider<DivVariableModule> variableModuleProvider;
    private final Provider<ActionLogger> actionLoggerProvider;
    private final Provider<ViewStateHolder> viewStateHolderProvider;

    /**
     * All four parameter types differ, so passing the providers in a different order fails to
     * compile instead of miswiring the dispatcher.
     */
    public DivVisibilityActionDispatcherFactory(Provider<VariableBinder> variableBinderProvider, Provider<DivVariableModule> variableModuleProvider,
                                                       Provider<ActionLogger> actionLoggerProvider, Provider<ViewStateHolder> viewStateHolderProvider) {
        this.variableBinderProvider = variableBinderProvider;
        this.variableModuleProvider = variableModuleProvider;
        this.actionLoggerProvider = actionLoggerProvider;
        this.viewStateHolderProvider = viewStateHolderProvider;
    }

    public static DivVisibilityActionDispatcherFactory create(Provider<VariableBinder> variableBinderProvider, Provider<DivVariableModule> variableModuleProvider,
                                                                     Provider<ActionLogger> actionLoggerProvider, Provider<ViewStateHolder> viewStateHolderProvider) {
        return new DivVisibilityActionDispatcherFactory(variableBinderProvider, variableModuleProvider, actionLoggerProvider, viewStateHolderProvider);
    }

    /**
     * Takes already resolved objects, so a dispatcher can be built with no providers at all; get
     * delegates here.
     */
    public static DivVisibilityActionDispatcher newInstance(VariableBinder variableBinder, DivVariableModule variableModule, ActionLogger actionLogger,
                                                                   ViewStateHolder viewStateHolder) {
        return new DivVisibilityActionDispatcher(variableBinder, variableModule, actionLogger, viewStateHolder);
    }

    @Override
    public DivVisibilityActionDispatcher get() {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // binder, module, logger, state holder. Each call creates a new dispatcher.
        return newInstance(variableBinderProvider.get(), variableModuleProvider.get(), actionLoggerProvider.get(), viewStateHolderProvider.get());
    }
}
