package level.travel.presentation.user_story.search.modules.main;

import androidx.lifecycle.SavedStateHandle;

import app.navigation.FragmentNavigator;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.common.LinkActionTracker;
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher;
import level.travel.business_logic.use_case.popup.coupon.CouponsFlowUseCase;
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase;
import level.travel.business_logic.use_case.search.main.CountryImageOperation;
import level.travel.business_logic.use_case.search.main.LiveInfoPromoOperation;
import level.travel.presentation.ResourceProvider;

/**
 * Builds a MainViewModel from nine injected dependencies plus a caller-supplied SavedStateHandle.
 * Field names do not match their types; for example, navigatorProvider holds a ResourceProvider.
 * Go by the type when rewiring.
 */
public final class MainViewModelFactory {
  private final Provider<FragmentNavigator> screenRepositoryProvider;

  private final Provider<ResourceProvider> navigatorProvider;

  private final Provider<LiveInfoPromoOperation> mainUseCaseProvider;

  private final Provider<CountryImageOperation> mainSearchUseCaseProvider;

  private final Provider<CouponFetcher> couponUseCaseProvider;

  private final Provider<LinkActionTracker> screenUseCaseProvider;

  private final Provider<EventLogger> commonUseCaseProvider;

  private final Provider<CouponsFlowUseCase> couponPopupUseCaseProvider;

  private final Provider<AutocompleteUseCase> destinationUseCaseProvider;

  public MainViewModelFactory(Provider<FragmentNavigator> screenRepositoryProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<LiveInfoPromoOperation> mainUseCaseProvider,
      Provider<CountryImageOperation> mainSearchUseCaseProvider,
      Provider<CouponFetcher> couponUseCaseProvider,
      Provider<LinkActionTracker> screenUseCaseProvider,
      Provider<EventLogger> commonUseCaseProvider,
      Provider<CouponsFlowUseCase> couponPopupUseCaseProvider,
      Provider<AutocompleteUseCase> destinationUseCaseProvider) {
    this.screenRepositoryProvider = screenRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.mainSearchUseCaseProvider = mainSearchUseCaseProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.screenUseCaseProvider = screenUseCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.couponPopupUseCaseProvider = couponPopupUseCaseProvider;
    this.destinationUseCaseProvider = destinationUseCaseProvider;
  }

  public static MainViewModelFactory create(Provider<FragmentNavigator> screenRepositoryProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<LiveInfoPromoOperation> mainUseCaseProvider,
      Provider<CountryImageOperation> mainSearchUseCaseProvider,
      Provider<CouponFetcher> couponUseCaseProvider,
      Provider<LinkActionTracker> screenUseCaseProvider,
      Provider<EventLogger> commonUseCaseProvider,
      Provider<CouponsFlowUseCase> couponPopupUseCaseProvider,
      Provider<AutocompleteUseCase> destinationUseCaseProvider) {
    return new MainViewModelFactory(screenRepositoryProvider, navigatorProvider, mainUseCaseProvider, mainSearchUseCaseProvider, couponUseCaseProvider, screenUseCaseProvider, commonUseCaseProvider, couponPopupUseCaseProvider, destinationUseCaseProvider);
  }

  /**
   * Here the handle comes first, unlike in the departure and destination factories. Several
   * parameters are interfaces, so swapping two of the same type would still compile; keep this
   * order identical to MainViewModel's constructor.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      FragmentNavigator screenRepository, ResourceProvider navigator,
      LiveInfoPromoOperation mainUseCase, CountryImageOperation mainSearchUseCase,
      CouponFetcher couponUseCase, LinkActionTracker screenUseCase,
      EventLogger commonUseCase, CouponsFlowUseCase couponPopupUseCase,
      AutocompleteUseCase destinationUseCase) {
    return new MainViewModel(savedStateHandle, screenRepository, navigator, mainUseCase, mainSearchUseCase, couponUseCase, screenUseCase, commonUseCase, couponPopupUseCase, destinationUseCase);
  }

  /**
   * Nine providers are queried on every call, in constructor order. Each view model gets fresh
   * lookups, and it gets new objects wherever a provider is unscoped.
   */
  public MainViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, screenRepositoryProvider.get(), navigatorProvider.get(), mainUseCaseProvider.get(), mainSearchUseCaseProvider.get(), couponUseCaseProvider.get(), screenUseCaseProvider.get(), commonUseCaseProvider.get(), couponPopupUseCaseProvider.get(), destinationUseCaseProvider.get());
  }
}
