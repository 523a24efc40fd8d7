package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.JsonConverter;

public final class ServiceFactoryA implements Factory<JsonConverter> {
    private final PresentationModule presentationModule;

    public ServiceFactoryA(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    public static ServiceFactoryA create(PresentationModule presentationModule) {
        return new ServiceFactoryA(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideDataSource and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static JsonConverter provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideDataSource());
    }

    @Override
    public JsonConverter get() {
        // Each get() calls the module again. Nothing is kept here.
        return provide(presentationModule);
    }
}
