/*
 * Builds DivGifImageBinder for Dagger from a DivBaseBinder, an ImageLoader2 and a
 * DivPlaceholderLoader; get() resolves all three and constructs a new binder through newInstance.
 * Its dependencies match those of ImageBinderFactory one for one, so the GIF and static image
 * binders receive the same kinds of loaders.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.view2.DivPlaceholderLoader;

import dagger.internal.Factory;

import images.ImageLoader2;

public final class GifImageBinderFactory implements Factory<DivGifImageBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<ImageLoader2> imageLoaderProvider;

  private final inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider;

  public GifImageBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.placeholderLoaderProvider = placeholderLoaderProvider;
  }

  public static GifImageBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider) {
    return new GifImageBinderFactory(baseBinderProvider, imageLoaderProvider, placeholderLoaderProvider);
  }

  public static DivGifImageBinder newInstance(DivBaseBinder baseBinder,
      ImageLoader2 imageLoader, DivPlaceholderLoader placeholderLoader) {
    return new DivGifImageBinder(baseBinder, imageLoader, placeholderLoader);
  }

  @Override
  public DivGifImageBinder get() {
    // Resolution runs in the order base binder, image loader, placeholder loader, matching the
    // constructor. If any provider throws, the build stops before the binder exists.
    return newInstance(baseBinderProvider.get(), imageLoaderProvider.get(), placeholderLoaderProvider.get());
  }
}
