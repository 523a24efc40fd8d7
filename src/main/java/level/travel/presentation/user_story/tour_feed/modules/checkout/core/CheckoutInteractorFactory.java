/*
 * Supplies an AdultsAndKidsRouter to Dagger by calling CheckoutModule.createReferenceRouter with a
 * CheckoutFragment and a RemoteConfigService. The module is held as an instance, while the
 * fragment and the service come from providers that are resolved, in that order, on each get().
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import level.travel.business_logic.service.RemoteConfigService;

/**
 * Named for an interactor, but the type it produces is AdultsAndKidsRouter. That is the same type
 * CheckoutPresenterFactory takes as its interactor input.
 */
public final class CheckoutInteractorFactory implements Factory<AdultsAndKidsRouter> {
    private final CheckoutModule moduleInstance;

    private final Provider<CheckoutFragment> fragmentProvider;

    private final Provider<RemoteConfigService> serviceProvider;

    public CheckoutInteractorFactory(CheckoutModule moduleInstance,
            Provider<CheckoutFragment> fragmentProvider,
            Provider<RemoteConfigService> serviceProvider) {
        this.moduleInstance = moduleInstance;
        this.fragmentProvider = fragmentProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AdultsAndKidsRouter provideInteractor(CheckoutModule moduleInstance,
            CheckoutFragment fragment, RemoteConfigService service) {
        // If the module returns null, a NullPointerException is thrown here instead of the null
        // being handed on.
        return Preconditions.checkNotNullFromProvides(moduleInstance.createReferenceRouter(fragment, service));
    }

    @Override
    public AdultsAndKidsRouter get() {
        // The fragment is resolved before the service, since Java evaluates arguments left to
        // right.
        return provideInteractor(moduleInstance, fragmentProvider.get(), serviceProvider.get());
    }

    public static CheckoutInteractorFactory create(CheckoutModule moduleInstance,
            Provider<CheckoutFragment> fragmentProvider,
            Provider<RemoteConfigService> serviceProvider) {
        return new CheckoutInteractorFactory(moduleInstance, fragmentProvider, serviceProvider);
    }
}
