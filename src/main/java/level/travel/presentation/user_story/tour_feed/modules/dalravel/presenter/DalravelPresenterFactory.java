/*
 * Assembles a DalravelPresenter from eight providers. create only stores them; get asks each
 * provider for one value and passes all of them to newInstance, which forwards them to the
 * presenter constructor. Nothing is cached in this class, so any reuse of a dependency depends on
 * how each provider behaves. The static newInstance lets a caller that already holds the
 * dependencies skip the providers entirely.
 */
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

  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Supplies the DalravelCreditViewModel, which is passed sixth, right after the event tracker.
   */
  private final Provider<DalravelCreditViewModel> dalravelCreditLiveViewModelProvider;

  /**
   * Its PhoneVerifier value is the seventh argument, between the credit view model and the lookup.
   */
  private final Provider<PhoneVerifier> dalravelPhoneVerifierUseCaseProvider;

  /**
   * Last of the eight; its QualavelLookup goes into the final constructor parameter.
   */
  private final Provider<QualavelLookup> qualavelUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public DalravelPresenterFactory(Provider<DalravelView> viewProvider,
      Provider<DalravelInteractor> interactorProvider,
      Provider<DalravelSceenViewModel> viewModelProvider, Provider<ImageProvider> imageProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DalravelCreditViewModel> dalravelCreditLiveViewModelProvider,
      Provider<PhoneVerifier> dalravelPhoneVerifierUseCaseProvider,
      Provider<QualavelLookup> qualavelUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.dalravelCreditLiveViewModelProvider = dalravelCreditLiveViewModelProvider;
    this.dalravelPhoneVerifierUseCaseProvider = dalravelPhoneVerifierUseCaseProvider;
    this.qualavelUseCaseProvider = qualavelUseCaseProvider;
  }

  /**
   * Same as the constructor; the parameter order here mirrors the field order and the order of the
   * calls in get.
   */
  public static DalravelPresenterFactory create(Provider<DalravelView> viewProvider,
      Provider<DalravelInteractor> interactorProvider,
      Provider<DalravelSceenViewModel> viewModelProvider, Provider<ImageProvider> imageProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DalravelCreditViewModel> dalravelCreditLiveViewModelProvider,
      Provider<PhoneVerifier> dalravelPhoneVerifierUseCaseProvider,
      Provider<QualavelLookup> qualavelUseCaseProvider) {
    return new DalravelPresenterFactory(viewProvider, interactorProvider, viewModelProvider, imageProviderProvider, eventTrackerProvider, dalravelCreditLiveViewModelProvider, dalravelPhoneVerifierUseCaseProvider, qualavelUseCaseProvider);
  }

  /**
   * Arguments go to the DalravelPresenter constructor in exactly this order. Keep this method, get
   * and that constructor in step when adding or moving a dependency.
   */
  public static DalravelPresenter newInstance(DalravelView view, DalravelInteractor interactor,
      DalravelSceenViewModel viewModel, ImageProvider imageProvider, EventTracker eventTracker,
      DalravelCreditViewModel dalravelCreditLiveViewModel, PhoneVerifier dalravelPhoneVerifierUseCase,
      QualavelLookup qualavelUseCase) {
    // Each argument is passed through unchanged; no null check happens here, unlike the trigger
    // factories that go through Preconditions.
    return new DalravelPresenter(view, interactor, viewModel, imageProvider, eventTracker, dalravelCreditLiveViewModel, dalravelPhoneVerifierUseCase, qualavelUseCase);
  }

  @Override
  public DalravelPresenter get() {
    // Providers are called left to right, view first and QualavelLookup last; a provider that
    // throws stops the call before later providers are asked, and no presenter is built.
    return newInstance(viewProvider.get(), interactorProvider.get(), viewModelProvider.get(), imageProviderProvider.get(), eventTrackerProvider.get(), dalravelCreditLiveViewModelProvider.get(), dalravelPhoneVerifierUseCaseProvider.get(), qualavelUseCaseProvider.get());
  }
}
