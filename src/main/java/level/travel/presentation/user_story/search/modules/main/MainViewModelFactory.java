/*
 * Builds MainViewModel instances from stored providers and a SavedStateHandle given to get. The
 * constructor and create only store providers, and nothing is resolved until get runs. get then
 * calls each provider once and forwards the results to newInstance. newInstance passes the handle
 * first, then the dependencies in the order the fields are declared.
 */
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
 * Some field names do not match their types; for example, mainUseCaseProvider holds a
 * LiveInfoPromoOperation. Go by the type when rewiring.
 */
public final class MainViewModelFactory {
  private final Provider<FragmentNavigator> routerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<LiveInfoPromoOperation> mainUseCaseProvider;

  private final Provider<CountryImageOperation> mainSearchUseCaseProvider;

  /**
   * Resolves CouponFetcher. The other coupon dependency, CouponsFlowUseCase, comes from
   * couponPopupUseCaseProvider, and the two reach MainViewModel in separate argument slots.
   */
  private final Provider<CouponFetcher> couponUseCaseProvider;

  private final Provider<LinkActionTracker> screenUseCaseProvider;

  private final Provider<EventLogger> logEventProvider;

  private final Provider<CouponsFlowUseCase> couponPopupUseCaseProvider;

  /**
   * Resolves the same AutocompleteUseCase type that DestinationViewModelFactory uses. Whether both
   * view models get one shared instance depends on this provider's scope.
   */
  private final Provider<AutocompleteUseCase> destinationUseCaseProvider;

  /**
   * The parameter order matches the field order and the create method. Adding a dependency means
   * changing both signatures, the assignments, and the arguments of get.
   */
  public MainViewModelFactory(Provider<FragmentNavigator> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LiveInfoPromoOperation> mainUseCaseProvider,
      Provider<CountryImageOperation> mainSearchUseCaseProvider,
      Provider<CouponFetcher> couponUseCaseProvider,
      Provider<LinkActionTracker> screenUseCaseProvider,
      Provider<EventLogger> logEventProvider,
      Provider<CouponsFlowUseCase> couponPopupUseCaseProvider,
      Provider<AutocompleteUseCase> destinationUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.mainSearchUseCaseProvider = mainSearchUseCaseProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.screenUseCaseProvider = screenUseCaseProvider;
    this.logEventProvider = logEventProvider;
    this.couponPopupUseCaseProvider = couponPopupUseCaseProvider;
    this.destinationUseCaseProvider = destinationUseCaseProvider;
  }

  /**
   * A static passthrough to the constructor. It adds no checks and no caching, so each call yields
   * a separate factory holding the given providers.
   */
  public static MainViewModelFactory create(Provider<FragmentNavigator> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LiveInfoPromoOperation> mainUseCaseProvider,
      Provider<CountryImageOperation> mainSearchUseCaseProvider,
      Provider<CouponFetcher> couponUseCaseProvider,
      Provider<LinkActionTracker> screenUseCaseProvider,
      Provider<EventLogger> logEventProvider,
      Provider<CouponsFlowUseCase> couponPopupUseCaseProvider,
      Provider<AutocompleteUseCase> destinationUseCaseProvider) {
    return new MainViewModelFactory(routerProvider, resourceProviderProvider, mainUseCaseProvider, mainSearchUseCaseProvider, couponUseCaseProvider, screenUseCaseProvider, logEventProvider, couponPopupUseCaseProvider, destinationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the ten values build a MainViewModel without providers. The
   * parameter order is the view model's constructor order, with the handle first.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      FragmentNavigator router, ResourceProvider resourceProvider,
      LiveInfoPromoOperation mainUseCase, CountryImageOperation mainSearchUseCase,
      CouponFetcher couponUseCase, LinkActionTracker screenUseCase,
      EventLogger logEvent, CouponsFlowUseCase couponPopupUseCase,
      AutocompleteUseCase destinationUseCase) {
    return new MainViewModel(savedStateHandle, router, resourceProvider, mainUseCase, mainSearchUseCase, couponUseCase, screenUseCase, logEvent, couponPopupUseCase, destinationUseCase);
  }

  public MainViewModel get(SavedStateHandle savedStateHandle) {
    // Nine provider calls run on every get, in field order. The handle is never stored in the
    // factory, so each view model keeps only the handle passed for it.
    return newInstance(savedStateHandle, routerProvider.get(), resourceProviderProvider.get(), mainUseCaseProvider.get(), mainSearchUseCaseProvider.get(), couponUseCaseProvider.get(), screenUseCaseProvider.get(), logEventProvider.get(), couponPopupUseCaseProvider.get(), destinationUseCaseProvider.get());
  }
}
