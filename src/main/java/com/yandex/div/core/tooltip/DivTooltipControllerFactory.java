/*
 * Builds a DivTooltipController from a DivComponent provider and three resolved dependencies, and
 * plugs into the Dagger graph through the Factory interface. Its tracker and state-change listener
 * are the objects built by the document's DivVisibilityActionTrackerFactory and
 * DivViewListFactory. Callers either take an instance from create and call get, or pass ready
 * objects straight to newInstance.
 */
package com.yandex.div.core.tooltip;

import com.yandex.div.core.DivViewModule;
import com.yandex.div.core.view2.DivComponent;
import com.yandex.div.core.view2.DivStateChangeListener;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivTooltipControllerFactory implements Factory<DivTooltipController> {
    private final Provider<DivComponent> viewProvider;
    private final Provider<DivViewModule> binderProvider;
    private final Provider<DivVisibilityActionTracker> trackerProvider;
    private final Provider<DivStateChangeListener> visibilityProvider;

    public DivTooltipControllerFactory(Provider<DivComponent> viewProvider, Provider<DivViewModule> binderProvider, Provider<DivVisibilityActionTracker> trackerProvider,
                                              Provider<DivStateChangeListener> visibilityProvider) {
        this.viewProvider = viewProvider;
        this.binderProvider = binderProvider;
        this.trackerProvider = trackerProvider;
        this.visibilityProvider = visibilityProvider;
    }

    public static DivTooltipControllerFactory create(Provider<DivComponent> viewProvider, Provider<DivViewModule> binderProvider, Provider<DivVisibilityActionTracker> trackerProvider,
                                                           Provider<DivStateChangeListener> visibilityProvider) {
        return new DivTooltipControllerFactory(viewProvider, binderProvider, trackerProvider, visibilityProvider);
    }

    /**
     * Unlike the other three arguments, the DivComponent dependency is passed on as a Provider, so
     * the controller itself decides when, and how often, to resolve it.
     */
    public static DivTooltipController newInstance(Provider<DivComponent> viewProvider, DivViewModule binder, DivVisibilityActionTracker tracker,
                                                          DivStateChangeListener visibility) {
        return new DivTooltipController(viewProvider, binder, tracker, visibility);
    }

    /**
     * Resolves the binder, tracker and listener once per call, left to right, but hands
     * viewProvider over unresolved; every call builds a new controller.
     */
    @Override
    public DivTooltipController get() {
        return newInstance(viewProvider, binderProvider.get(), trackerProvider.get(), visibilityProvider.get());
    }
}
