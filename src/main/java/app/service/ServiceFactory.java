package app.service;

import analytics2.AnalyticsTracker;
import app.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() builds a new AnalyticsService around the tracker the provider
 * returns at that moment.
 */
public final class ServiceFactory implements Factory<AnalyticsService> {
    private final Provider<AnalyticsTracker> dependencyProvider;

    public ServiceFactory(Provider<AnalyticsTracker> getDependency) {
        this.dependencyProvider = getDependency;
    }

    public static ServiceFactory create(Provider<AnalyticsTracker> getDependency) {
        return new ServiceFactory(getDependency);
    }

    public static AnalyticsService provideInstance(AnalyticsTracker dependency) {
        return new AnalyticsService(dependency);
    }

    @Override
    public AnalyticsService get() {
        return provideInstance(this.dependencyProvider.get());
    }
}
