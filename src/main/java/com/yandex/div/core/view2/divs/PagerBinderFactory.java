/*
 * Builds DivPagerBinder for Dagger from a DivBaseBinder, a DivPathResolver, a DivViewCreator, a
 * DivDownloader and a DivActionBinder. Unlike ContainerBinderFactory, which forwards its
 * DivPathResolver as a provider, this factory resolves the path resolver in get() and defers only
 * the DivViewCreator. The pager binder receives a bare DivActionBinder rather than the
 * ActionBinderHolder that DivBaseBinder is given.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.view2.DivPathResolver;
import com.yandex.div.core.view2.DivViewCreator;

import dagger.internal.Factory;

public final class PagerBinderFactory implements Factory<DivPagerBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<DivPathResolver> pagerStateProvider;

  private final inject.Provider<DivViewCreator> viewCreatorProvider;

  private final inject.Provider<DivDownloader> downloaderProvider;

  /**
   * Typed as DivActionBinder, the type ActionBinderFactory produces, so this provider can be
   * served by that factory.
   */
  private final inject.Provider<DivActionBinder> actionBinderProvider;

  public PagerBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> pagerStateProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivActionBinder> actionBinderProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.pagerStateProvider = pagerStateProvider;
    this.viewCreatorProvider = viewCreatorProvider;
    this.downloaderProvider = downloaderProvider;
    this.actionBinderProvider = actionBinderProvider;
  }

  public static PagerBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivPathResolver> pagerStateProvider,
      inject.Provider<DivViewCreator> viewCreatorProvider,
      inject.Provider<DivDownloader> downloaderProvider,
      inject.Provider<DivActionBinder> actionBinderProvider) {
    return new PagerBinderFactory(baseBinderProvider, pagerStateProvider, viewCreatorProvider, downloaderProvider, actionBinderProvider);
  }

  public static DivPagerBinder newInstance(DivBaseBinder baseBinder,
      DivPathResolver pagerState, inject.Provider<DivViewCreator> viewCreator,
      DivDownloader downloader, DivActionBinder actionBinder) {
    return new DivPagerBinder(baseBinder, pagerState, viewCreator, downloader, actionBinder);
  }

  @Override
  public DivPagerBinder get() {
    // The third argument stays a Provider; the other four are resolved here, in the same order as
    // the constructor parameters.
    return newInstance(baseBinderProvider.get(), pagerStateProvider.get(), viewCreatorProvider, downloaderProvider.get(), actionBinderProvider.get());
  }
}
