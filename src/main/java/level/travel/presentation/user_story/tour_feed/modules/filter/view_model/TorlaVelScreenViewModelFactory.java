/*
 * Supplies TorlaVelScreenViewModel instances from a ResourceProvider and a BooleanSource. Both are
 * read from their providers on each get() and passed to the static newInstance.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.BooleanSource;
import level.travel.presentation.ResourceProvider;

public final class TorlaVelScreenViewModelFactory implements Factory<TorlaVelScreenViewModel> {
    
    /**
     * Supplies the ResourceProvider that the constructor receives as navigator, despite the router
     * name.
     */
    private final Provider<ResourceProvider> routerProvider;
    
    /**
     * Supplies the BooleanSource passed as fullScreenMode, despite the session name.
     */
    private final Provider<BooleanSource> sessionProvider;

    public TorlaVelScreenViewModelFactory(Provider<ResourceProvider> routerProvider, Provider<BooleanSource> sessionProvider) {
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static TorlaVelScreenViewModelFactory create(Provider<ResourceProvider> routerProvider, Provider<BooleanSource> sessionProvider) {
        return new TorlaVelScreenViewModelFactory(routerProvider, sessionProvider);
    }

    public static TorlaVelScreenViewModel newInstance(ResourceProvider navigator, BooleanSource fullScreenMode) {
        return new TorlaVelScreenViewModel(navigator, fullScreenMode);
    }

    @Override
    public TorlaVelScreenViewModel get() {
        // The ResourceProvider goes first and the BooleanSource second, matching newInstance.
        return newInstance(routerProvider.get(), sessionProvider.get());
    }
}
