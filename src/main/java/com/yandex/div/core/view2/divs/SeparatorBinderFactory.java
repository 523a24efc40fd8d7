/*
 * Supplies DivSeparatorBinder for Dagger from a single DivBaseBinder provider; get() resolves it,
 * and newInstance constructs a new separator binder on each call.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

public final class SeparatorBinderFactory implements Factory<DivSeparatorBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  public SeparatorBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider) {
    this.baseBinderProvider = baseBinderProvider;
  }

  public static SeparatorBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider) {
    return new SeparatorBinderFactory(baseBinderProvider);
  }

  public static DivSeparatorBinder newInstance(DivBaseBinder baseBinder) {
    return new DivSeparatorBinder(baseBinder);
  }

  @Override
  public DivSeparatorBinder get() {
    return newInstance(baseBinderProvider.get());
  }
}
