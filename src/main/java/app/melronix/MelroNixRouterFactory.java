/*
 * Dagger binding for MelroNixSubRouter, built from the module and a fragment provider.
 */
package app.melronix;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter;
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment;

/**
 * Dagger factory for MelroNixSubRouter; each get() asks the module for a router built from the
 * fragment.
 */
public final class MelroNixRouterFactory implements Factory<MelroNixSubRouter> {
    private final MelroNixModule module;
    private final Provider<MelroNixFragment> fragmentProvider;

    public MelroNixRouterFactory(MelroNixModule melroNixModule, Provider<MelroNixFragment> provider) {
        this.module = melroNixModule;
        this.fragmentProvider = provider;
    }

    /**
     * Same as calling the constructor; no shared instance is kept.
     */
    public static MelroNixRouterFactory create(MelroNixModule melroNixModule, Provider<MelroNixFragment> provider) {
        return new MelroNixRouterFactory(melroNixModule, provider);
    }

    public static MelroNixSubRouter provideRouter(MelroNixModule melroNixModule, MelroNixFragment melroNixFragment) {
        // A null return from the module method makes checkNotNullFromProvides throw rather than
        // hand null to the caller.
        return Preconditions.checkNotNullFromProvides(melroNixModule.provideRouter(melroNixFragment));
    }

    @Override
    public MelroNixSubRouter get() {
        // The fragment is taken from its provider on each call and nothing is cached, so the
        // module method runs once per get().
        return provideRouter(this.module, this.fragmentProvider.get());
    }
}
