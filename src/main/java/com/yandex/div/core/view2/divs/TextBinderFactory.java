/*
 * Builds DivTextBinder for Dagger from a DivBaseBinder, a DivViewAdapter, an ImageLoader2 and a
 * Boolean flag. get() resolves all four on each call, unboxing the flag, and passes them by
 * position to newInstance, which constructs a new text binder.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

import com.yandex.div.core.view2.DivViewAdapter;

import images.ImageLoader2;

public final class TextBinderFactory implements Factory<DivTextBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<DivViewAdapter> viewProvider;

  /**
   * Typed ImageLoader2, the same loader type the image and GIF binders receive; its value becomes
   * the third constructor argument.
   */
  private final inject.Provider<ImageLoader2> typefaceProvider;

  private final inject.Provider<Boolean> ellipsisProvider;

  public TextBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivViewAdapter> viewProvider, inject.Provider<ImageLoader2> typefaceProvider,
      inject.Provider<Boolean> ellipsisProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.viewProvider = viewProvider;
    this.typefaceProvider = typefaceProvider;
    this.ellipsisProvider = ellipsisProvider;
  }

  public static TextBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivViewAdapter> viewProvider, inject.Provider<ImageLoader2> typefaceProvider,
      inject.Provider<Boolean> ellipsisProvider) {
    return new TextBinderFactory(baseBinderProvider, viewProvider, typefaceProvider, ellipsisProvider);
  }

  public static DivTextBinder newInstance(DivBaseBinder baseBinder,
      DivViewAdapter view, ImageLoader2 typeface, boolean ellipsis) {
    return new DivTextBinder(baseBinder, view, typeface, ellipsis);
  }

  @Override
  public DivTextBinder get() {
    // A null from ellipsisProvider fails with NullPointerException at unboxing, before
    // DivTextBinder is constructed.
    return newInstance(baseBinderProvider.get(), viewProvider.get(), typefaceProvider.get(), ellipsisProvider.get());
  }
}
