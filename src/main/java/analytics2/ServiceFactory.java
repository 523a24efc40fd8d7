package analytics2;

import android.content.Context;

import dagger.internal.Factory;

import level.travel.JsonConverter;

/**
 * Dagger factory that holds providers rather than instances.
 */
public final class ServiceFactory implements Factory<AnalyticsTrackerImpl> {
    private final fc.a_2<Context> contextProvider;
    private final fc.a_2<JsonConverter> serviceProvider;

    public ServiceFactory(fc.a_2<Context> contextProvider, fc.a_2<JsonConverter> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(fc.a_2<Context> contextProvider, fc.a_2<JsonConverter> serviceProvider) {
        return new ServiceFactory(contextProvider, serviceProvider);
    }

    /**
     * Builds the tracker straight from resolved values, without the providers.
     */
    public static AnalyticsTrackerImpl createService(Context context, JsonConverter jsonConverter) {
        return new AnalyticsTrackerImpl(context, jsonConverter);
    }

    /**
     * Both providers are queried on every call, so each get() returns a new tracker; nothing is
     * cached.
     */
    @Override
    public AnalyticsTrackerImpl get() {
        return createService(contextProvider.get(), serviceProvider.get());
    }
}
