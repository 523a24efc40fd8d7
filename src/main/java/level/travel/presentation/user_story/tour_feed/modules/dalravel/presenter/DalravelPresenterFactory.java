package level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter;

import navigation.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.use_case.QualavelLookup;
import level.travel.business_logic.use_case.PhoneVerifier;
import level.travel.presentation.components.ImageProvider;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor.DalravelInteractor;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelView;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel;

/**
 * Supplies a new DalravelPresenter on every get call. All eight dependencies are resolved from
 * their providers at that moment.
 */
public final class DalravelPresenterFactory implements Factory<DalravelPresenter> {
  private final Provider<DalravelView> viewProvider;

  private final Provider<DalravelInteractor> interactorProvider;

  private final Provider<DalravelSceenViewModel> viewModelProvider;

  /**
   * Several field names do not match their types. Go by the type: routerProvider supplies an
   * ImageProvider, viewCallbackProvider a DalravelCreditViewModel, dalravelUseCaseProvider a
   * PhoneVerifier and statusUseCaseProvider a QualavelLookup.
   */
  private final Provider<ImageProvider> routerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<DalravelCreditViewModel> viewCallbackProvider;

  private final Provider<PhoneVerifier> dalravelUseCaseProvider;

  private final Provider<QualavelLookup> statusUseCaseProvider;

  public DalravelPresenterFactory(Provider<DalravelView> viewProvider,
      Provider<DalravelInteractor> interactorProvider,
      Provider<DalravelSceenViewModel> viewModelProvider, Provider<ImageProvider> routerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DalravelCreditViewModel> viewCallbackProvider,
      Provider<PhoneVerifier> dalravelUseCaseProvider,
      Provider<QualavelLookup> statusUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.viewCallbackProvider = viewCallbackProvider;
    this.dalravelUseCaseProvider = dalravelUseCaseProvider;
    this.statusUseCaseProvider = statusUseCaseProvider;
  }

  public static DalravelPresenterFactory create(Provider<DalravelView> viewProvider,
      Provider<DalravelInteractor> interactorProvider,
      Provider<DalravelSceenViewModel> viewModelProvider, Provider<ImageProvider> routerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DalravelCreditViewModel> viewCallbackProvider,
      Provider<PhoneVerifier> dalravelUseCaseProvider,
      Provider<QualavelLookup> statusUseCaseProvider) {
    return new DalravelPresenterFactory(viewProvider, interactorProvider, viewModelProvider, routerProvider, eventTrackerProvider, viewCallbackProvider, dalravelUseCaseProvider, statusUseCaseProvider);
  }

  /**
   * Arguments go to the DalravelPresenter constructor in exactly this order. Keep this method, get
   * and that constructor in step when adding or moving a dependency.
   */
  public static DalravelPresenter newInstance(DalravelView view, DalravelInteractor interactor,
      DalravelSceenViewModel viewModel, ImageProvider router, EventTracker eventTracker,
      DalravelCreditViewModel viewCallback, PhoneVerifier dalravelUseCase,
      QualavelLookup statusUseCase) {
    return new DalravelPresenter(view, interactor, viewModel, router, eventTracker, viewCallback, dalravelUseCase, statusUseCase);
  }

  @Override
  public DalravelPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // view first, status lookup last.
    return newInstance(viewProvider.get(), interactorProvider.get(), viewModelProvider.get(), routerProvider.get(), eventTrackerProvider.get(), viewCallbackProvider.get(), dalravelUseCaseProvider.get(), statusUseCaseProvider.get());
  }
}
