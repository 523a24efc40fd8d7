/*
 * Dagger factory that asks MelroNixModule for the router, passing it the fragment and the remote
 * config service that its providers return at call time.
 */
package app.melronix;

import javax.inject.Provider;
import navigation.AdultsAndKidsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment;

/**
 * Dagger factory for the AdultsAndKidsRouter that the module's provideAdultsAndKidsRouter returns,
 * built from the fragment and the remote config service.
 */
public final class MelroNixPresenterFactory implements Factory<AdultsAndKidsRouter> {
    private final MelroNixModule module;
    private final Provider<MelroNixFragment> fragmentProvider;
    private final Provider<RemoteConfigService> serviceProvider;

    /**
     * The module instance is fixed at construction; the fragment and the service are looked up
     * only when get() runs.
     */
    public MelroNixPresenterFactory(MelroNixModule melroNixModule, Provider<MelroNixFragment> provider, Provider<RemoteConfigService> provider2) {
        this.module = melroNixModule;
        this.fragmentProvider = provider;
        this.serviceProvider = provider2;
    }

    public static MelroNixPresenterFactory create(MelroNixModule melroNixModule, Provider<MelroNixFragment> provider, Provider<RemoteConfigService> provider2) {
        return new MelroNixPresenterFactory(melroNixModule, provider, provider2);
    }

    public static AdultsAndKidsRouter provideAdultsAndKidsRouter(MelroNixModule melroNixModule, MelroNixFragment melroNixFragment, RemoteConfigService remoteConfigService) {
        // checkNotNullFromProvides throws if the module method returns null, so a null router
        // fails here instead of at the injection site.
        return Preconditions.checkNotNullFromProvides(melroNixModule.provideAdultsAndKidsRouter(melroNixFragment, remoteConfigService));
    }

    @Override
    public AdultsAndKidsRouter get() {
        // Both providers are resolved on every call and nothing is cached here, so each get() runs
        // the module method again.
        return provideAdultsAndKidsRouter(this.module, this.fragmentProvider.get(), this.serviceProvider.get());
    }
}
