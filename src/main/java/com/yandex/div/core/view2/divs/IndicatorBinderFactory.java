/*
 * Supplies DivIndicatorBinder for Dagger and needs only a DivBaseBinder; get() resolves that
 * provider, and newInstance wraps the result in a new indicator binder on each call, the same
 * one-dependency shape as SeparatorBinderFactory.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

public final class IndicatorBinderFactory implements Factory<DivIndicatorBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  public IndicatorBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider) {
    this.baseBinderProvider = baseBinderProvider;
  }

  public static IndicatorBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider) {
    return new IndicatorBinderFactory(baseBinderProvider);
  }

  public static DivIndicatorBinder newInstance(DivBaseBinder baseBinder) {
    return new DivIndicatorBinder(baseBinder);
  }

  @Override
  public DivIndicatorBinder get() {
    return newInstance(baseBinderProvider.get());
  }
}
