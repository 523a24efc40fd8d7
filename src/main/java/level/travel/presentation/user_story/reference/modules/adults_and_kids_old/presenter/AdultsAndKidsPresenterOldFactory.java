/*
 * Implements Factory to build an AdultsAndKidsPresenterOld from four providers: view, interactor,
 * view model and router. The constructor and create just store the providers. get resolves all
 * four on every call and passes them to newInstance, which calls the presenter constructor in that
 * same order.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.AdultsAndKidsInteractor;
import navigation.AdultsAndKidsRouter;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsViewInputOld;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel;

public final class AdultsAndKidsPresenterOldFactory implements Factory<AdultsAndKidsPresenterOld> {
  private final Provider<AdultsAndKidsViewInputOld> viewProvider;

  private final Provider<AdultsAndKidsInteractor> serviceProvider;

  /**
   * The provider supplies the old-package view model that the presenter receives as its third
   * argument.
   */
  private final Provider<AdultsAndKidsViewModel> viewModelProvider;

  private final Provider<AdultsAndKidsRouter> dependencyProvider;

  public AdultsAndKidsPresenterOldFactory(Provider<AdultsAndKidsViewInputOld> viewProvider,
      Provider<AdultsAndKidsInteractor> serviceProvider,
      Provider<AdultsAndKidsViewModel> viewModelProvider,
      Provider<AdultsAndKidsRouter> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.viewModelProvider = viewModelProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static AdultsAndKidsPresenterOldFactory create(
      Provider<AdultsAndKidsViewInputOld> viewProvider,
      Provider<AdultsAndKidsInteractor> serviceProvider,
      Provider<AdultsAndKidsViewModel> viewModelProvider,
      Provider<AdultsAndKidsRouter> dependencyProvider) {
    return new AdultsAndKidsPresenterOldFactory(viewProvider, serviceProvider, viewModelProvider, dependencyProvider);
  }

  /**
   * The parameter order must match the AdultsAndKidsPresenterOld constructor. Swapping two
   * arguments of different types fails to compile, so the ordering is checked by the compiler.
   */
  public static AdultsAndKidsPresenterOld newInstance(AdultsAndKidsViewInputOld view,
      AdultsAndKidsInteractor service, AdultsAndKidsViewModel viewModel,
      AdultsAndKidsRouter dependency) {
    return new AdultsAndKidsPresenterOld(view, service, viewModel, dependency);
  }

  @Override
  public AdultsAndKidsPresenterOld get() {
    // Java evaluates arguments left to right, so the providers are called in the order view,
    // interactor, view model, router. That ordering matters if any provider has side effects.
    return newInstance(viewProvider.get(), serviceProvider.get(), viewModelProvider.get(), dependencyProvider.get());
  }
}
