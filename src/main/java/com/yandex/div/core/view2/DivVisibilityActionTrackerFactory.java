/*
 * Joins a DivVisibilityCalculator with a DivVisibilityActionDispatcher into a
 * DivVisibilityActionTracker, which DivTooltipControllerFactory in this document resolves for each
 * controller it builds.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivVisibilityActionTrackerFactory implements Factory<DivVisibilityActionTracker> {
    /**
     * DivSingletonFactoryTwo in this document creates these calculators, a new one for each get
     * call.
     */
    private final Provider<DivVisibilityCalculator> visibilityCalculatorProvider;
    private final Provider<DivVisibilityActionDispatcher> dispatcherProvider;

    public DivVisibilityActionTrackerFactory(Provider<DivVisibilityCalculator> visibilityCalculatorProvider, Provider<DivVisibilityActionDispatcher> dispatcherProvider) {
        this.visibilityCalculatorProvider = visibilityCalculatorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DivVisibilityActionTrackerFactory create(Provider<DivVisibilityCalculator> visibilityCalculatorProvider, Provider<DivVisibilityActionDispatcher> dispatcherProvider) {
        return new DivVisibilityActionTrackerFactory(visibilityCalculatorProvider, dispatcherProvider);
    }

    public static DivVisibilityActionTracker newInstance(DivVisibilityCalculator visibilityCalculator, DivVisibilityActionDispatcher dispatcher) {
        return new DivVisibilityActionTracker(visibilityCalculator, dispatcher);
    }

    @Override
    public DivVisibilityActionTracker get() {
        // The calculator is resolved first and the dispatcher second, and every call makes a new
        // tracker. Trackers share a dispatcher only if dispatcherProvider returns the same one.
        return newInstance(visibilityCalculatorProvider.get(), dispatcherProvider.get());
    }
}
