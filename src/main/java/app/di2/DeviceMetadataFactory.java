/*
 * Dagger factory for DeviceMetadata. get obtains a Context from its provider and routes it through
 * the static provide into PresentationModule.provideDeviceMetadata. A null from the module causes
 * an exception instead of a null result.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.presentation.DeviceMetadata;

public final class DeviceMetadataFactory implements Factory<DeviceMetadata> {
    private final PresentationModule presentationModule;
    private final Provider<Context> context;

    /**
     * Only references are kept here; the Context provider is not called during construction.
     */
    public DeviceMetadataFactory(PresentationModule presentationModule, Provider<Context> context) {
        this.presentationModule = presentationModule;
        this.context = context;
    }

    public static DeviceMetadataFactory create(PresentationModule presentationModule, Provider<Context> context) {
        return new DeviceMetadataFactory(presentationModule, context);
    }

    /**
     * Static form, usable without a factory instance. The result comes from provideDeviceMetadata with
     * the given context and passes through Preconditions.checkNotNullFromProvides.
     */
    public static DeviceMetadata provide(PresentationModule presentationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideDeviceMetadata(context));
    }

    @Override
    public DeviceMetadata get() {
        // The Context is requested anew on every call, so each result reflects whatever the
        // provider currently returns.
        return provide(presentationModule, context.get());
    }
}
