/*
 * Builds DivImageBinder for Dagger from a DivBaseBinder, an ImageLoader2 and a
 * DivPlaceholderLoader. Each get() resolves the three providers and hands them by position to
 * newInstance, which constructs a new DivImageBinder. create and newInstance are static, so the
 * factory or the binder can be made without an injection graph.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.view2.DivPlaceholderLoader;

import dagger.internal.Factory;

import images.ImageLoader2;

public final class ImageBinderFactory implements Factory<DivImageBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<ImageLoader2> imageLoaderProvider;

  private final inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider;

  public ImageBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.placeholderLoaderProvider = placeholderLoaderProvider;
  }

  public static ImageBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivPlaceholderLoader> placeholderLoaderProvider) {
    return new ImageBinderFactory(baseBinderProvider, imageLoaderProvider, placeholderLoaderProvider);
  }

  public static DivImageBinder newInstance(DivBaseBinder baseBinder, ImageLoader2 imageLoader,
      DivPlaceholderLoader placeholderLoader) {
    return new DivImageBinder(baseBinder, imageLoader, placeholderLoader);
  }

  @Override
  public DivImageBinder get() {
    // Nothing is cached between calls: two get() calls yield two distinct binders, even when the
    // providers return the same dependencies.
    return newInstance(baseBinderProvider.get(), imageLoaderProvider.get(), placeholderLoaderProvider.get());
  }
}
