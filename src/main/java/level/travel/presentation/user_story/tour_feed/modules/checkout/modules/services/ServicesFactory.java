package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.BooleanSource;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

/**
 * Creates {@link CheckoutServicesViewModel} instances from injected providers and a saved state handle.
 */
public final class ServicesFactory {

    /**
     * Six providers, stored without null checks; a null one fails only once get runs.
     */
    private final Provider<GooglePayChecker> checkoutUseCaseProvider;
    private final Provider<EventLogger> commonUseCaseProvider;
    private final Provider<ResourceProvider> presenterProvider;
    private final Provider<MelroNixRouter> routerProvider;
    private final Provider<CheckoutNavigator> sessionProvider;
    private final Provider<BooleanSource> journeyProvider;

    /**
     * The constructor, create and the fields share one order; keep them aligned when a dependency
     * is added or removed.
     */
    public ServicesFactory(Provider<GooglePayChecker> checkoutUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<ResourceProvider> presenterProvider, Provider<MelroNixRouter> routerProvider, Provider<CheckoutNavigator> sessionProvider, Provider<BooleanSource> journeyProvider) {
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.journeyProvider = journeyProvider;
    }

    public static ServicesFactory create(Provider<GooglePayChecker> checkoutUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<ResourceProvider> presenterProvider, Provider<MelroNixRouter> routerProvider, Provider<CheckoutNavigator> sessionProvider, Provider<BooleanSource> journeyProvider) {
        return new ServicesFactory(checkoutUseCaseProvider, commonUseCaseProvider, presenterProvider, routerProvider, sessionProvider, journeyProvider);
    }

    /**
     * The handle goes last, after the six resolved dependencies, matching the view model
     * constructor.
     */
    public static CheckoutServicesViewModel newInstance(GooglePayChecker checkoutUseCase, EventLogger commonUseCase, ResourceProvider presenter, MelroNixRouter router, CheckoutNavigator session, BooleanSource journey, SavedStateHandle savedStateHandle) {
        return new CheckoutServicesViewModel(checkoutUseCase, commonUseCase, presenter, router, session, journey, savedStateHandle);
    }

    /**
     * Every provider is resolved per call, so two view models may receive different instances
     * wherever a binding yields a new object each time.
     */
    public CheckoutServicesViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(checkoutUseCaseProvider.get(), commonUseCaseProvider.get(), presenterProvider.get(), routerProvider.get(), sessionProvider.get(), journeyProvider.get(), savedStateHandle);
    }
}
