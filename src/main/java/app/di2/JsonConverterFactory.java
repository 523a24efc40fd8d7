/*
 * Dagger factory for JsonConverter. Both get and the static provide call
 * PresentationModule.provideJsonConverter and pass the result through Dagger's not-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.JsonConverter;

public final class JsonConverterFactory implements Factory<JsonConverter> {
    private final PresentationModule presentationModule;

    public JsonConverterFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Returns a new factory each time; only the module reference is captured.
     */
    public static JsonConverterFactory create(PresentationModule presentationModule) {
        return new JsonConverterFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideJsonConverter and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static JsonConverter provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideJsonConverter());
    }

    @Override
    public JsonConverter get() {
        // Each call reaches the module again; no converter is kept by this class.
        return provide(presentationModule);
    }
}
