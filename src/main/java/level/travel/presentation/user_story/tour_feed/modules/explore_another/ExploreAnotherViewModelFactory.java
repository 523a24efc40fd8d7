package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import androidx.lifecycle.i0_2;

import fc.a_2;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreAnotherPresenter;

/**
 * Not a plain e_2 source: the saved-state handle is only known when the view model is created, so
 * it arrives as an argument while the presenter and logger come from held sources.
 */
public final class ExploreAnotherViewModelFactory  {
    
    private final a_2<ExploreAnotherPresenter> presenterProvider;
    
    private final a_2<EventLogger> useCaseProvider;

    public ExploreAnotherViewModelFactory(a_2<ExploreAnotherPresenter> presenterProvider, a_2<EventLogger> useCaseProvider) {
        this.presenterProvider = presenterProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ExploreAnotherViewModelFactory create(a_2<ExploreAnotherPresenter> presenterProvider, a_2<EventLogger> useCaseProvider) {
        return new ExploreAnotherViewModelFactory(presenterProvider, useCaseProvider);
    }

    public static ExploreAnotherViewModel newInstance(i0_2 savedStateHandle, ExploreAnotherPresenter presenter, EventLogger useCase) {
        return new ExploreAnotherViewModel(savedStateHandle, presenter, useCase);
    }

    
    /**
     * Every call builds a new view model and fetches a presenter and logger anew.
     */
    public ExploreAnotherViewModel createViewModel(i0_2 savedStateHandle) {
        return newInstance(savedStateHandle, presenterProvider.get(), useCaseProvider.get());
    }
}
