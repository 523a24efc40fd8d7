/*
 * Dagger factory for LinkActionBus, which PresentationModule supplies through provideLinkProvider.
 * get delegates to the static provide, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.LinkActionBus;

public final class LinkActionBusFactory implements Factory<LinkActionBus> {
    private final PresentationModule presentationModule;

    public LinkActionBusFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Builds a new factory on every call; the module reference is its only state.
     */
    public static LinkActionBusFactory create(PresentationModule presentationModule) {
        return new LinkActionBusFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideLinkProvider and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static LinkActionBus provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideLinkProvider());
    }

    @Override
    public LinkActionBus get() {
        // The module is called on every get; this factory does not keep a reference to any
        // LinkActionBus it returns.
        return provide(presentationModule);
    }
}
