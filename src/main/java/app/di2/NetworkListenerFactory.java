/*
 * Dagger factory for INetworkListener. get and the static provide both obtain the listener from
 * PresentationModule.provideNetworkListener, and a null result triggers Dagger's not-null failure.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.INetworkListener;

public final class NetworkListenerFactory implements Factory<INetworkListener> {
    private final PresentationModule presentationModule;

    public NetworkListenerFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Each call returns a new factory around the same module.
     */
    public static NetworkListenerFactory create(PresentationModule presentationModule) {
        return new NetworkListenerFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideNetworkListener and passes
     * the result through Preconditions.checkNotNullFromProvides.
     */
    public static INetworkListener provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideNetworkListener());
    }

    @Override
    public INetworkListener get() {
        // The module is asked again on every get; whether callers share one listener depends on
        // the module, since this class stores none.
        return provide(presentationModule);
    }
}
