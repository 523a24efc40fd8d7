/*
 * Assembles DivBaseBinder for Dagger from five providers: ImageLoader2, DivTooltipController,
 * ExtensionHandler, ActionBinderHolder and DivAccessibilityBinder. get() resolves all five and
 * passes them in constructor order to newInstance. The container, custom, GIF image, grid, image,
 * indicator, input, pager, separator, slider, state and text binder factories each take a
 * DivBaseBinder provider as their first dependency, so every binder they build sits on top of one
 * made here.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.tooltip.DivTooltipController;
import com.yandex.div.core.view2.DivAccessibilityBinder;

import app.itemlist.ExtensionHandler;

import dagger.internal.Factory;

import images.ImageLoader2;

public final class BaseBinderFactory implements Factory<DivBaseBinder> {
  private final inject.Provider<ImageLoader2> imageLoaderProvider;

  private final inject.Provider<DivTooltipController> tooltipControllerProvider;

  private final inject.Provider<ExtensionHandler> extensionHandlerProvider;

  /**
   * The action binder arrives wrapped in ActionBinderHolder, as produced by
   * ActionBinderHolderFactory, rather than as a bare DivActionBinder.
   */
  private final inject.Provider<ActionBinderHolder> actionBinderProvider;

  private final inject.Provider<DivAccessibilityBinder> accessibilityBinderProvider;

  public BaseBinderFactory(inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivTooltipController> tooltipControllerProvider,
      inject.Provider<ExtensionHandler> extensionHandlerProvider,
      inject.Provider<ActionBinderHolder> actionBinderProvider,
      inject.Provider<DivAccessibilityBinder> accessibilityBinderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.tooltipControllerProvider = tooltipControllerProvider;
    this.extensionHandlerProvider = extensionHandlerProvider;
    this.actionBinderProvider = actionBinderProvider;
    this.accessibilityBinderProvider = accessibilityBinderProvider;
  }

  public static BaseBinderFactory create(inject.Provider<ImageLoader2> imageLoaderProvider,
      inject.Provider<DivTooltipController> tooltipControllerProvider,
      inject.Provider<ExtensionHandler> extensionHandlerProvider,
      inject.Provider<ActionBinderHolder> actionBinderProvider,
      inject.Provider<DivAccessibilityBinder> accessibilityBinderProvider) {
    return new BaseBinderFactory(imageLoaderProvider, tooltipControllerProvider, extensionHandlerProvider, actionBinderProvider, accessibilityBinderProvider);
  }

  public static DivBaseBinder newInstance(ImageLoader2 imageLoader,
      DivTooltipController tooltipController, ExtensionHandler extensionHandler,
      ActionBinderHolder actionBinder, DivAccessibilityBinder accessibilityBinder) {
    return new DivBaseBinder(imageLoader, tooltipController, extensionHandler, actionBinder, accessibilityBinder);
  }

  @Override
  public DivBaseBinder get() {
    // Every call resolves all five providers and builds a new DivBaseBinder; whether the
    // dependencies are shared between binders depends on how the providers themselves are scoped.
    return newInstance(imageLoaderProvider.get(), tooltipControllerProvider.get(), extensionHandlerProvider.get(), actionBinderProvider.get(), accessibilityBinderProvider.get());
  }
}
