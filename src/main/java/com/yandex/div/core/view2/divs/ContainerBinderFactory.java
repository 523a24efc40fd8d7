/*
 * Produces DivContainerBinder for Dagger. Four dependencies (DivBaseBinder, DivPreloader,
 * DivDownloader and ErrorCollector) are resolved when get() runs. The DivPathResolver and
 * DivViewCreator providers are handed through unresolved, so the binder itself decides when to
 * obtain them. The signature of newInstance reflects this split by taking two Provider parameters.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.downloader.DivPreloader;
import com.yandex.div.core.view2.DivPathResolver;
import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.errors.ErrorCollector;

import dagger.internal.Factory;

public final class ContainerBinderFactory implements Factory<DivContainerBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  /**
   * Passed on as a provider rather than a value; get() never calls pagerStateProvider.get().
   */
  private final inject.Provider<DivPathResolver> pagerStateProvider;

  private final inject.Provider<DivPreloader> downloadListenerProvider;

  private final inject.Provider<DivDownloader> downloaderProvider;

  /**
   * Also forwarded as a provider, which lets the container binder obtain a DivViewCreator only
   * when it needs one rather than at build time.
   */
  private final inject.Provider<DivViewCreator> viewCreatorProvider;

  private final inject.Provider<ErrorCollector> errorCollectorProvider;

  public ContainerBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> pagerStateProvider,
      inject.Provider<DivPreloader> downloadListenerProvider,
      inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.pagerStateProvider = pagerStateProvider;
    this.downloadListenerProvider = downloadListenerProvider;
    this.downloaderProvider = downloaderProvider;
    this.viewCreatorProvider = viewCreatorProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  public static ContainerBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> pagerStateProvider,
      inject.Provider<DivPreloader> downloadListenerProvider,
      inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider) {
    return new ContainerBinderFactory(baseBinderProvider, pagerStateProvider, downloadListenerProvider, downloaderProvider, viewCreatorProvider, errorCollectorProvider);
  }

  public static DivContainerBinder newInstance(DivBaseBinder baseBinder,
      inject.Provider<DivPathResolver> pagerState, DivPreloader downloadListener,
      DivDownloader downloader, inject.Provider<DivViewCreator> viewCreator,
      ErrorCollector errorCollector) {
    return new DivContainerBinder(baseBinder, pagerState, downloadListener, downloader, viewCreator, errorCollector);
  }

  @Override
  public DivContainerBinder get() {
    // Only the second and fifth arguments skip .get(). Changing either to a resolved value would
    // not compile against newInstance, whose matching parameters are Provider types.
    return newInstance(baseBinderProvider.get(), pagerStateProvider, downloadListenerProvider.get(), downloaderProvider.get(), viewCreatorProvider, errorCollectorProvider.get());
  }
}
