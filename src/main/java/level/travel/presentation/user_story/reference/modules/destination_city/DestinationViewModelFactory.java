/*
 * Builds DestinationViewModel instances that need a SavedStateHandle at creation time alongside
 * three injected dependencies. The constructor keeps a Provider for each dependency. On every
 * call, createViewModel draws one value from each Provider and passes them with the caller's
 * handle through newInstance, which fixes the constructor argument order.
 * DestinationViewModelFactoryAdapter calls createViewModel to answer AssistedViewModelFactory
 * requests.
 */
package level.travel.presentation.user_story.reference.modules.destination_city;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase;

public final class DestinationViewModelFactory {
    private final Provider<AutocompleteUseCase> destinationUseCaseProvider;

    /**
     * Supplies the AdultsAndKidsRouter passed as the view model's third constructor argument.
     */
    private final Provider<AdultsAndKidsRouter> helperProvider;

    private final Provider<EventLogger> logEventProvider;

    public DestinationViewModelFactory(
            Provider<AutocompleteUseCase> destinationUseCaseProvider,
            Provider<AdultsAndKidsRouter> helperProvider,
            Provider<EventLogger> logEventProvider) {
        this.destinationUseCaseProvider = destinationUseCaseProvider;
        this.helperProvider = helperProvider;
        this.logEventProvider = logEventProvider;
    }

    public static DestinationViewModelFactory create(
            Provider<AutocompleteUseCase> destinationUseCaseProvider,
            Provider<AdultsAndKidsRouter> helperProvider,
            Provider<EventLogger> logEventProvider) {
        return new DestinationViewModelFactory(
                destinationUseCaseProvider, helperProvider, logEventProvider);
    }

    /**
     * The handle sits second, between the use case and the router, matching the
     * DestinationViewModel constructor; createViewModel must pass values in this order.
     */
    public static DestinationViewModel newInstance(
            AutocompleteUseCase destinationUseCase, SavedStateHandle savedState, AdultsAndKidsRouter helper, EventLogger logEvent) {
        return new DestinationViewModel(destinationUseCase, savedState, helper, logEvent);
    }

    public DestinationViewModel createViewModel(SavedStateHandle savedState) {
        // Each call asks every provider again, so those providers decide whether two view models
        // share a use case, router or logger.
        return newInstance(destinationUseCaseProvider.get(), savedState, helperProvider.get(), logEventProvider.get());
    }
}
