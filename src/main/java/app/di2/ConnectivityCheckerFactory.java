/*
 * Dagger factory for a ConnectivityChecker that PresentationModule builds from a Context and an
 * INetworkListener. Both inputs come from injected providers only when get runs. The static
 * provide null-checks the module's result before returning it.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.service.ConnectivityChecker;

public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
    private final PresentationModule presentationModule;
    private final Provider<Context> context;
    private final Provider<INetworkListener> networkListener;

    public ConnectivityCheckerFactory(PresentationModule presentationModule, Provider<Context> context, Provider<INetworkListener> networkListener) {
        this.presentationModule = presentationModule;
        this.context = context;
        this.networkListener = networkListener;
    }

    /**
     * Returns a new factory on each call. The providers are stored, not invoked, so no Context or
     * listener has to exist yet.
     */
    public static ConnectivityCheckerFactory create(PresentationModule presentationModule, Provider<Context> context, Provider<INetworkListener> networkListener) {
        return new ConnectivityCheckerFactory(presentationModule, context, networkListener);
    }

    /**
     * Static entry for callers that already hold a Context and a listener. A null from the module
     * raises Dagger's not-null error instead of being returned.
     */
    public static ConnectivityChecker provide(PresentationModule presentationModule, Context context, INetworkListener networkListener) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideConnectivityChecker(context, networkListener));
    }

    @Override
    public ConnectivityChecker get() {
        // context and networkListener are fetched on each call, in that order, then passed to
        // provideConnectivityChecker. Neither the inputs nor the result are stored.
        return provide(presentationModule, context.get(), networkListener.get());
    }
}
