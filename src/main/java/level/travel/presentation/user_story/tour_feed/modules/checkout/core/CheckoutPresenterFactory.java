/*
 * Supplies a CheckoutNavigator to Dagger by calling CheckoutModule.createNavigator with the
 * CheckoutFragment and an AdultsAndKidsRouter. The router input is the type that
 * CheckoutInteractorFactory produces, and the result is the type that CheckoutViewModelFactory
 * takes for its checkoutNavigator dependency.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

public final class CheckoutPresenterFactory implements Factory<CheckoutNavigator> {
    private final CheckoutModule moduleInstance;

    private final Provider<CheckoutFragment> fragmentProvider;

    /**
     * Named interactorProvider, but it yields an AdultsAndKidsRouter, which is the second argument
     * to createNavigator.
     */
    private final Provider<AdultsAndKidsRouter> interactorProvider;

    public CheckoutPresenterFactory(CheckoutModule moduleInstance,
            Provider<CheckoutFragment> fragmentProvider,
            Provider<AdultsAndKidsRouter> interactorProvider) {
        this.moduleInstance = moduleInstance;
        this.fragmentProvider = fragmentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static CheckoutNavigator providePresenter(CheckoutModule moduleInstance,
            CheckoutFragment fragment, AdultsAndKidsRouter interactor) {
        // Throws a NullPointerException if createNavigator returns null, so this method never
        // hands back a null navigator.
        return Preconditions.checkNotNullFromProvides(moduleInstance.createNavigator(fragment, interactor));
    }

    @Override
    public CheckoutNavigator get() {
        // Both providers are resolved again on every call.
        return providePresenter(moduleInstance, fragmentProvider.get(), interactorProvider.get());
    }

    public static CheckoutPresenterFactory create(CheckoutModule moduleInstance,
            Provider<CheckoutFragment> fragmentProvider,
            Provider<AdultsAndKidsRouter> interactorProvider) {
        return new CheckoutPresenterFactory(moduleInstance, fragmentProvider, interactorProvider);
    }
}
