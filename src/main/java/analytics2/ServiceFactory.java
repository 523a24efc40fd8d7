/*
 * Dagger factory that builds an AnalyticsTrackerImpl from a Context and a JsonConverter, each
 * taken from its own provider.
 */
package analytics2;

import android.content.Context;

import dagger.internal.Factory;

import level.travel.JsonConverter;

public final class ServiceFactory implements Factory<AnalyticsTrackerImpl> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<JsonConverter> serviceProvider;

    public ServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JsonConverter> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Only stores the two providers, so neither one is resolved until get runs.
     */
    public static ServiceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JsonConverter> serviceProvider) {
        return new ServiceFactory(contextProvider, serviceProvider);
    }

    /**
     * Builds a new tracker on every call and caches nothing, so each get returns a distinct
     * instance.
     */
    public static AnalyticsTrackerImpl createService(Context context, JsonConverter jsonConverter) {
        return new AnalyticsTrackerImpl(context, jsonConverter);
    }

    @Override
    public AnalyticsTrackerImpl get() {
        // Resolves both providers at call time, context first, then hands them to createService.
        return createService(contextProvider.get(), serviceProvider.get());
    }
}
