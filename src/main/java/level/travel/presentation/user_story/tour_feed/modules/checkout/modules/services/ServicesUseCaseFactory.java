/*
 * Supplies GooglePayChecker objects through Dagger's Factory interface, each one wrapping a
 * GooglePayFacade taken from a provider. The constructor and create only store the provider. get
 * builds a new checker on every call via newInstance, reading the facade provider again each time.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services;

import javax.inject.Provider;

import dagger.internal.Factory;

import googlepay.GooglePayFacade;

/**
 * Provides {@link GooglePayChecker} instances built from an injected {@link GooglePayFacade}.
 */
public final class ServicesUseCaseFactory implements Factory<GooglePayChecker> {

    private final Provider<GooglePayFacade> sourceProvider;

    public ServicesUseCaseFactory(Provider<GooglePayFacade> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ServicesUseCaseFactory create(Provider<GooglePayFacade> sourceProvider) {
        return new ServicesUseCaseFactory(sourceProvider);
    }

    public static GooglePayChecker newInstance(GooglePayFacade source) {
        return new GooglePayChecker(source);
    }

    @Override
    public GooglePayChecker get() {
        return newInstance(sourceProvider.get());
    }
}
