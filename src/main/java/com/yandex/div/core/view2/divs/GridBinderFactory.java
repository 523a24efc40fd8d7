/*
 * Builds DivGridBinder for Dagger from a DivBaseBinder, a DivPreloader, a DivDownloader and a
 * DivViewCreator provider. get() resolves the first three at once but passes the DivViewCreator
 * provider itself, so the grid binder obtains a view creator only when it asks for one.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.downloader.DivPreloader;
import com.yandex.div.core.view2.DivViewCreator;

import dagger.internal.Factory;

public final class GridBinderFactory implements Factory<DivGridBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  /**
   * Holds the DivPreloader provider; its value is resolved once per get() and passed as the second
   * argument.
   */
  private final inject.Provider<DivPreloader> layoutProvider;

  private final inject.Provider<DivDownloader> downloaderProvider;

  /**
   * Never resolved in this class; it reaches DivGridBinder as a Provider, matching the Provider
   * parameter of newInstance.
   */
  private final inject.Provider<DivViewCreator> viewCreatorProvider;

  public GridBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPreloader> layoutProvider, inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.layoutProvider = layoutProvider;
    this.downloaderProvider = downloaderProvider;
    this.viewCreatorProvider = viewCreatorProvider;
  }

  public static GridBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPreloader> layoutProvider, inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider) {
    return new GridBinderFactory(baseBinderProvider, layoutProvider, downloaderProvider, viewCreatorProvider);
  }

  public static DivGridBinder newInstance(DivBaseBinder baseBinder, DivPreloader layout,
      DivDownloader downloader, inject.Provider<DivViewCreator> viewCreator) {
    return new DivGridBinder(baseBinder, layout, downloader, viewCreator);

  }

  @Override
  public DivGridBinder get() {
    return newInstance(baseBinderProvider.get(), layoutProvider.get(), downloaderProvider.get(), viewCreatorProvider);
  }
}
