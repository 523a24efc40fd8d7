/*
 * Builds CalendarViewModel instances that need a SavedStateHandle at creation time together with
 * three injected dependencies. The constructor keeps a Provider for each dependency.
 * createViewModel draws one value from each Provider per call and forwards them with the caller's
 * handle through newInstance. CalendarViewModelProviderFactory calls createViewModel to serve
 * AssistedViewModelFactory requests.
 */
package level.travel.presentation.user_story.search.modules.calendar;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.tour.navigation.TourNavigator;

import level.travel.business_logic.use_case.FeedbackUseCase;
import level.travel.business_logic.use_case.common.EventLogger;

public final class CalendarViewModelFactory {
    private final Provider<TourNavigator> navigatorProvider;

    private final Provider<FeedbackUseCase> useCaseProvider;

    private final Provider<EventLogger> logEventProvider;

    public CalendarViewModelFactory(
            Provider<TourNavigator> navigatorProvider,
            Provider<FeedbackUseCase> useCaseProvider,
            Provider<EventLogger> logEventProvider) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.logEventProvider = logEventProvider;
    }

    public static CalendarViewModelFactory create(
            Provider<TourNavigator> navigatorProvider,
            Provider<FeedbackUseCase> useCaseProvider,
            Provider<EventLogger> logEventProvider) {
        return new CalendarViewModelFactory(
                navigatorProvider, useCaseProvider, logEventProvider);
    }

    /**
     * Unlike DestinationViewModelFactory, the handle comes first here, matching the
     * CalendarViewModel constructor's parameter order.
     */
    public static CalendarViewModel newInstance(
            SavedStateHandle savedState, TourNavigator navigator, FeedbackUseCase useCase,
            EventLogger logEvent) {
        return new CalendarViewModel(savedState, navigator, useCase, logEvent);
    }

    public CalendarViewModel createViewModel(SavedStateHandle savedState) {
        // Providers are queried on every call, so their scoping decides whether view models share
        // a navigator, use case or logger.
        return newInstance(
                savedState, navigatorProvider.get(), useCaseProvider.get(), logEventProvider.get());
    }
}
