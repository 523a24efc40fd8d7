/*
 * Builds an ExploreAnotherViewModel from a SavedStateHandle supplied by the caller, plus an
 * ExploreRouter and an EventLogger taken from injected providers. createViewModel reads both
 * providers on each call and forwards everything to the static newInstance, which passes the
 * handle to the constructor first.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreRouter;

public final class ExploreAnotherViewModelFactory  {
    
    /**
     * Read once per createViewModel call; despite its name, it yields the ExploreRouter that the
     * constructor receives as presenter.
     */
    private final Provider<ExploreRouter> presenterProvider;
    
    private final Provider<EventLogger> useCaseProvider;

    public ExploreAnotherViewModelFactory(Provider<ExploreRouter> presenterProvider, Provider<EventLogger> useCaseProvider) {
        this.presenterProvider = presenterProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ExploreAnotherViewModelFactory create(Provider<ExploreRouter> presenterProvider, Provider<EventLogger> useCaseProvider) {
        return new ExploreAnotherViewModelFactory(presenterProvider, useCaseProvider);
    }

    public static ExploreAnotherViewModel newInstance(SavedStateHandle savedStateHandle, ExploreRouter presenter, EventLogger useCase) {
        return new ExploreAnotherViewModel(savedStateHandle, presenter, useCase);
    }

    
    /**
     * The handle comes from the caller, not from a provider, so this class has no argument-free
     * get(); only the router and the logger are injected.
     */
    public ExploreAnotherViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, presenterProvider.get(), useCaseProvider.get());
    }
}
