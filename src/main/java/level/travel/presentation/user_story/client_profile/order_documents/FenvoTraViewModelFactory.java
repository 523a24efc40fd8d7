/*
 * Builds FenvoTraViewModel instances for FenvoTraAssistedFactory, which calls createViewModel with
 * a SavedStateHandle. Dependencies stay as unresolved Providers until that call, and the static
 * newInstance lets callers skip the providers when they already hold the five objects. As in the
 * notifications factory, the handle is the final constructor argument, whereas the cancellation
 * factory puts it first.
 */
package level.travel.presentation.user_story.client_profile.order_documents;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;

import level.travel.business_logic.use_case.core.DownloadFile;
import level.travel.presentation.DownloadStatusTracker;
import level.travel.presentation.ResourceProvider;

/**
 * Builds FenvoTraViewModel. Five dependencies come from providers, and the SavedStateHandle
 * comes from the caller.
 */
public final class FenvoTraViewModelFactory {
  private final Provider<FenvoTraRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DownloadFile> downloadFileProvider;

  private final Provider<DownloadStatusTracker> downloadStatusTrackerProvider;

  /**
   * Only stores the providers; none is called here, so construction touches no dependency.
   */
  public FenvoTraViewModelFactory(Provider<FenvoTraRouter> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DownloadFile> downloadFileProvider,
      Provider<DownloadStatusTracker> downloadStatusTrackerProvider) {
    this.routerProvider = routerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.downloadFileProvider = downloadFileProvider;
    this.downloadStatusTrackerProvider = downloadStatusTrackerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order.
   */
  public static FenvoTraViewModelFactory create(
      Provider<FenvoTraRouter> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DownloadFile> downloadFileProvider,
      Provider<DownloadStatusTracker> downloadStatusTrackerProvider) {
    return new FenvoTraViewModelFactory(routerProvider, resourceProviderProvider, analyticsTrackerProvider, downloadFileProvider, downloadStatusTrackerProvider);
  }

  /**
   * The handle goes last. The order must follow the FenvoTraViewModel constructor.
   */
  public static FenvoTraViewModel newInstance(FenvoTraRouter router,
      ResourceProvider resourceProvider, AnalyticsTracker analyticsTracker,
      DownloadFile downloadFile, DownloadStatusTracker downloadStatusTracker,
      SavedStateHandle handle) {
    return new FenvoTraViewModel(router, resourceProvider, analyticsTracker, downloadFile, downloadStatusTracker, handle);
  }

  /**
   * Calls get on the router, resource, analytics, download and download-status providers in that
   * order on each invocation and appends the handle; each call returns a new FenvoTraViewModel,
   * because newInstance constructs one with new every time.
   */
  public FenvoTraViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(routerProvider.get(), resourceProviderProvider.get(), analyticsTrackerProvider.get(), downloadFileProvider.get(), downloadStatusTrackerProvider.get(), handle);
  }
}
