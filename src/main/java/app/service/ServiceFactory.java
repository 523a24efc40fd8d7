/*
 * Ties AdultsAndKidsInteractor creation to an AnalyticsTracker provider for Dagger.
 */
package app.service;

import analytics2.AnalyticsTracker;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() builds a new AdultsAndKidsInteractor around the tracker the provider
 * returns at that moment.
 */
public final class ServiceFactory implements Factory<AdultsAndKidsInteractor> {
    private final Provider<AnalyticsTracker> dependencyProvider;

    public ServiceFactory(Provider<AnalyticsTracker> getDependency) {
        this.dependencyProvider = getDependency;
    }

    public static ServiceFactory create(Provider<AnalyticsTracker> getDependency) {
        return new ServiceFactory(getDependency);
    }

    /**
     * Static path that builds the interactor from a tracker passed in directly, with no factory or
     * provider.
     */
    public static AdultsAndKidsInteractor provideInstance(AnalyticsTracker dependency) {
        return new AdultsAndKidsInteractor(dependency);
    }

    @Override
    public AdultsAndKidsInteractor get() {
        // The tracker is resolved at call time, so it is not fetched before the first get().
        return provideInstance(this.dependencyProvider.get());
    }
}
