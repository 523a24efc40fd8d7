/*
 * Builds services checkout view models from six provider-backed dependencies and a
 * SavedStateHandle given at creation. One dependency is a GooglePayChecker, which
 * ServicesUseCaseFactory in this package can supply. The others are event logging, resources, two
 * routing objects and a BooleanSource. create only wraps the providers. get reads each of them on
 * every call and passes the values, with the handle last, through newInstance into the view model
 * constructor.
 */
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
     * Supplies the GooglePayChecker that becomes the first CheckoutServicesViewModel constructor
     * argument.
     */
    private final Provider<GooglePayChecker> checkoutUseCaseProvider;
    private final Provider<EventLogger> logEventProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<MelroNixRouter> routerProvider;
    private final Provider<CheckoutNavigator> checkoutNavigatorProvider;
    /**
     * Supplies the BooleanSource that is passed just before the SavedStateHandle in the
     * constructor call.
     */
    private final Provider<BooleanSource> journeyProvider;

    public ServicesFactory(Provider<GooglePayChecker> checkoutUseCaseProvider, Provider<EventLogger> logEventProvider, Provider<ResourceProvider> resourcesProvider, Provider<MelroNixRouter> routerProvider, Provider<CheckoutNavigator> checkoutNavigatorProvider, Provider<BooleanSource> journeyProvider) {
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.logEventProvider = logEventProvider;
        this.resourcesProvider = resourcesProvider;
        this.routerProvider = routerProvider;
        this.checkoutNavigatorProvider = checkoutNavigatorProvider;
        this.journeyProvider = journeyProvider;
    }

    public static ServicesFactory create(Provider<GooglePayChecker> checkoutUseCaseProvider, Provider<EventLogger> logEventProvider, Provider<ResourceProvider> resourcesProvider, Provider<MelroNixRouter> routerProvider, Provider<CheckoutNavigator> checkoutNavigatorProvider, Provider<BooleanSource> journeyProvider) {
        return new ServicesFactory(checkoutUseCaseProvider, logEventProvider, resourcesProvider, routerProvider, checkoutNavigatorProvider, journeyProvider);
    }

    /**
     * Static entry point for callers that already hold every dependency. The argument order must
     * match the CheckoutServicesViewModel constructor exactly.
     */
    public static CheckoutServicesViewModel newInstance(GooglePayChecker checkoutUseCase, EventLogger logEvent, ResourceProvider resources, MelroNixRouter router, CheckoutNavigator checkoutNavigator, BooleanSource journey, SavedStateHandle savedStateHandle) {
        return new CheckoutServicesViewModel(checkoutUseCase, logEvent, resources, router, checkoutNavigator, journey, savedStateHandle);
    }

    /**
     * Resolves all six providers each time it is called and forwards the handle unchanged.
     */
    public CheckoutServicesViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(checkoutUseCaseProvider.get(), logEventProvider.get(), resourcesProvider.get(), routerProvider.get(), checkoutNavigatorProvider.get(), journeyProvider.get(), savedStateHandle);
    }
}
