package level.travel.presentation.user_story.search.modules.calendar;

import androidx.lifecycle.SavedStateHandle;

import fc.a_2;

import app.tour.navigation.TourNavigator;

import level.travel.business_logic.use_case.FeedbackUseCase;
import level.travel.business_logic.use_case.common.EventLogger;

/**
 * Does not implement Factory, because the SavedStateHandle is supplied per call and only the other
 * three dependencies are injected.
 */
public final class CalendarViewModelFactory {
    private final a_2<TourNavigator> navigatorProvider;

    private final a_2<FeedbackUseCase> useCaseProvider;

    private final a_2<EventLogger> commonUseCaseProvider;

    public CalendarViewModelFactory(
            a_2<TourNavigator> navigatorProvider,
            a_2<FeedbackUseCase> useCaseProvider,
            a_2<EventLogger> commonUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
    }

    public static CalendarViewModelFactory create(
            a_2<TourNavigator> navigatorProvider,
            a_2<FeedbackUseCase> useCaseProvider,
            a_2<EventLogger> commonUseCaseProvider) {
        return new CalendarViewModelFactory(
                navigatorProvider, useCaseProvider, commonUseCaseProvider);
    }

    /**
     * savedState comes first here, unlike DestinationViewModel, where it is second; order must
     * match the CalendarViewModel constructor.
     */
    public static CalendarViewModel newInstance(
            SavedStateHandle savedState, TourNavigator navigator, FeedbackUseCase useCase,
            EventLogger commonUseCase) {
        return new CalendarViewModel(savedState, navigator, useCase, commonUseCase);
    }

    /**
     * Each call asks the providers again for navigator, use case and logger, and pairs them with
     * the given handle.
     */
    public CalendarViewModel createViewModel(SavedStateHandle savedState) {
        return newInstance(
                savedState, navigatorProvider.get(), useCaseProvider.get(), commonUseCaseProvider.get());
    }
}
