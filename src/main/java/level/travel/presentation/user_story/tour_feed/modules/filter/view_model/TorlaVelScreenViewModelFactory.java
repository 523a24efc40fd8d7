package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import dagger.internal.e_2;

import fc.a_2;

import level.travel.BooleanSource;
import level.travel.presentation.ResourceProvider;

/**
 * routerProvider supplies the ResourceProvider used as navigator, and sessionProvider supplies the
 * BooleanSource used as fullScreenMode; the field names do not describe their contents.
 */
public final class TorlaVelScreenViewModelFactory implements e_2<TorlaVelScreenViewModel> {
    
    private final a_2<ResourceProvider> routerProvider;
    
    private final a_2<BooleanSource> sessionProvider;

    public TorlaVelScreenViewModelFactory(a_2<ResourceProvider> routerProvider, a_2<BooleanSource> sessionProvider) {
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static TorlaVelScreenViewModelFactory create(a_2<ResourceProvider> routerProvider, a_2<BooleanSource> sessionProvider) {
        return new TorlaVelScreenViewModelFactory(routerProvider, sessionProvider);
    }

    public static TorlaVelScreenViewModel newInstance(ResourceProvider navigator, BooleanSource fullScreenMode) {
        return new TorlaVelScreenViewModel(navigator, fullScreenMode);
    }

    @Override
    public TorlaVelScreenViewModel get() {
        // Both sources are read on every call, so each view model gets freshly fetched values.
        return newInstance(routerProvider.get(), sessionProvider.get());
    }
}
