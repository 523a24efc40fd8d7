/*
 * Produces PaymentMethodsPresenter objects for Dagger by combining five dependencies: the view
 * input, the interactor contract, the screen view model, the payment navigator and a
 * PaymentMethodsState. Each comes from its own provider at the moment get is called, so the
 * presenter receives whatever instances those bindings hand out then. create and the constructor
 * only store the providers. newInstance is the one spot that calls the presenter constructor, and
 * get goes through it.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.user_story.payment.modules.payment_methods.interactor.PaymentMethodsInteractorContract;
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel;
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator;

import level.travel.presentation.user_story.payment.modules.payment_methods.view.PaymentMethodsViewInput;

public final class PaymentMethodsPresenterFactory implements Factory<PaymentMethodsPresenter> {
  private final Provider<PaymentMethodsViewInput> paymentMethodsViewProvider;

  private final Provider<PaymentMethodsInteractorContract> interactorProvider;

  private final Provider<PaymentMethodsScreenViewModel> viewModelProvider;

  private final Provider<PaymentNavigator> routerProvider;

  /**
   * This is resolved on every get like the others, so the presenter shares its state with other
   * objects only if this provider's binding returns a shared instance.
   */
  private final Provider<PaymentMethodsState> stateProvider;

  public PaymentMethodsPresenterFactory(
      final Provider<PaymentMethodsViewInput> paymentMethodsViewProvider,
      final Provider<PaymentMethodsInteractorContract> interactorProvider,
      final Provider<PaymentMethodsScreenViewModel> viewModelProvider,
      final Provider<PaymentNavigator> routerProvider,
      final Provider<PaymentMethodsState> stateProvider) {
    this.paymentMethodsViewProvider = paymentMethodsViewProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.stateProvider = stateProvider;
  }

  public static PaymentMethodsPresenterFactory create(
      final Provider<PaymentMethodsViewInput> paymentMethodsViewProvider,
      final Provider<PaymentMethodsInteractorContract> interactorProvider,
      final Provider<PaymentMethodsScreenViewModel> viewModelProvider,
      final Provider<PaymentNavigator> routerProvider,
      final Provider<PaymentMethodsState> stateProvider) {
    return new PaymentMethodsPresenterFactory(paymentMethodsViewProvider, interactorProvider, viewModelProvider, routerProvider, stateProvider);
  }

  public static PaymentMethodsPresenter newInstance(final PaymentMethodsViewInput paymentMethodsView,
      final PaymentMethodsInteractorContract interactor,
      final PaymentMethodsScreenViewModel viewModel, final PaymentNavigator router,
      final PaymentMethodsState state) {
    return new PaymentMethodsPresenter(paymentMethodsView, interactor, viewModel, router, state);
  }

  /**
   * Resolves the five providers in field order, view first and state last, and builds a new
   * presenter on each call.
   */
  @Override
  public PaymentMethodsPresenter get() {
    return newInstance(paymentMethodsViewProvider.get(), interactorProvider.get(), viewModelProvider.get(), routerProvider.get(), stateProvider.get());
  }
}
