/*
 * Builds CustomBinder for Dagger from a DivBaseBinder, a CustomContainerView, a CustomFactory and
 * an ExtensionHandler. get() resolves all four providers on each call and forwards them, in
 * declaration order, to newInstance, which constructs a fresh CustomBinder.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.CustomContainerView;
import com.yandex.div.core.CustomFactory;

import app.itemlist.ExtensionHandler;

import dagger.internal.Factory;

public final class CustomBinderFactory implements Factory<CustomBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<CustomContainerView> containerProvider;

  private final inject.Provider<CustomFactory> customFactoryProvider;

  /**
   * ExtensionHandler is the same type that BaseBinderFactory supplies to DivBaseBinder, so both
   * the custom binder and the base binder it receives are given an extension handler.
   */
  private final inject.Provider<ExtensionHandler> extensionHandlerProvider;

  public CustomBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<CustomContainerView> containerProvider,
      inject.Provider<CustomFactory> customFactoryProvider,
      inject.Provider<ExtensionHandler> extensionHandlerProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.containerProvider = containerProvider;
    this.customFactoryProvider = customFactoryProvider;
    this.extensionHandlerProvider = extensionHandlerProvider;
  }

  public static CustomBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<CustomContainerView> containerProvider,
      inject.Provider<CustomFactory> customFactoryProvider,
      inject.Provider<ExtensionHandler> extensionHandlerProvider) {
    return new CustomBinderFactory(baseBinderProvider, containerProvider, customFactoryProvider, extensionHandlerProvider);
  }

  /**
   * Because newInstance is static, code outside Dagger can build a CustomBinder from ready-made
   * dependencies, using the same argument order that get() uses.
   */
  public static CustomBinder newInstance(DivBaseBinder baseBinder,
      CustomContainerView container, CustomFactory customFactory,
      ExtensionHandler extensionHandler) {
    return new CustomBinder(baseBinder, container, customFactory, extensionHandler);
  }

  @Override
  public CustomBinder get() {
    return newInstance(baseBinderProvider.get(), containerProvider.get(), customFactoryProvider.get(), extensionHandlerProvider.get());
  }
}
