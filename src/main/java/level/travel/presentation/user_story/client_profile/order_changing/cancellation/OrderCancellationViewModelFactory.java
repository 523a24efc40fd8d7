/*
 * Builds an OrderCancellationViewModel from seven dependencies held as Providers plus a
 * SavedStateHandle supplied by the caller. Nothing is resolved when the factory is constructed.
 * createViewModel pulls one value from each provider and hands them, together with the handle, to
 * newInstance, which calls the view model constructor. OrderCancellationAssistedFactory is the
 * class that calls createViewModel.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.use_case.client.AttachmentSender;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.order.cancellation.CancellationReasonsFunction;
import level.travel.business_logic.use_case.order.cancellation.OrderCancellationFunction;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.popup.chooser.OptionChooser;

public final class OrderCancellationViewModelFactory {
  private final Provider<AttachmentSender> senderProvider;

  private final Provider<OrderCancellationFunction> cancellationFunctionProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<OptionChooser> optionChooserProvider;

  private final Provider<CancellationReasonsFunction> reasonsFunctionProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails would fail only
   * once createViewModel runs.
   */
  public OrderCancellationViewModelFactory(Provider<AttachmentSender> senderProvider,
      Provider<OrderCancellationFunction> cancellationFunctionProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<OptionChooser> optionChooserProvider,
      Provider<CancellationReasonsFunction> reasonsFunctionProvider,
      Provider<CacheService> cacheServiceProvider, Provider<EventLogger> eventLoggerProvider) {
    this.senderProvider = senderProvider;
    this.cancellationFunctionProvider = cancellationFunctionProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.optionChooserProvider = optionChooserProvider;
    this.reasonsFunctionProvider = reasonsFunctionProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static OrderCancellationViewModelFactory create(
      Provider<AttachmentSender> senderProvider,
      Provider<OrderCancellationFunction> cancellationFunctionProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<OptionChooser> optionChooserProvider,
      Provider<CancellationReasonsFunction> reasonsFunctionProvider,
      Provider<CacheService> cacheServiceProvider, Provider<EventLogger> eventLoggerProvider) {
    return new OrderCancellationViewModelFactory(senderProvider, cancellationFunctionProvider, resourceProviderProvider, optionChooserProvider, reasonsFunctionProvider, cacheServiceProvider, eventLoggerProvider);
  }

  /**
   * The handle is the first argument here, not the last as in the notifications factory; the
   * remaining arguments follow the OrderCancellationViewModel constructor order, which this method
   * passes through unchanged.
   */
  public static OrderCancellationViewModel newInstance(SavedStateHandle handle,
      AttachmentSender sender, OrderCancellationFunction cancellationFunction,
      ResourceProvider resourceProvider, OptionChooser optionChooser,
      CancellationReasonsFunction reasonsFunction, CacheService cacheService,
      EventLogger eventLogger) {
    return new OrderCancellationViewModel(handle, sender, cancellationFunction, resourceProvider, optionChooser, reasonsFunction, cacheService, eventLogger);
  }

  /**
   * Resolves all seven providers on each call, in parameter order, and puts the handle in front.
   * For example, two calls with different handles yield two separate view models, which share a
   * dependency only if its provider returns the same object.
   */
  public OrderCancellationViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, senderProvider.get(), cancellationFunctionProvider.get(), resourceProviderProvider.get(), optionChooserProvider.get(), reasonsFunctionProvider.get(), cacheServiceProvider.get(), eventLoggerProvider.get());
  }
}
