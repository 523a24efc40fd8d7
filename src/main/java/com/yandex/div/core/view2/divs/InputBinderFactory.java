/*
 * Builds DivInputBinder for Dagger from a DivBaseBinder, a DivViewAdapter and a VariableProvider.
 * get() resolves all three providers on each call and passes them in that order to newInstance,
 * which constructs a fresh input binder.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.expression.variables.VariableProvider;
import com.yandex.div.core.view2.DivViewAdapter;

import dagger.internal.Factory;

public final class InputBinderFactory implements Factory<DivInputBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<DivViewAdapter> viewProvider;

  /**
   * The VariableProvider is resolved at build time, so the binder holds the instance returned when
   * get() ran, not a provider it can query later.
   */
  private final inject.Provider<VariableProvider> variableProvider;

  public InputBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivViewAdapter> viewProvider, inject.Provider<VariableProvider> variableProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.viewProvider = viewProvider;
    this.variableProvider = variableProvider;
  }

  public static InputBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<DivViewAdapter> viewProvider, inject.Provider<VariableProvider> variableProvider) {
    return new InputBinderFactory(baseBinderProvider, viewProvider, variableProvider);
  }

  public static DivInputBinder newInstance(DivBaseBinder baseBinder, DivViewAdapter view,
      VariableProvider variable) {
    return new DivInputBinder(baseBinder, view, variable);
  }

  @Override
  public DivInputBinder get() {
    return newInstance(baseBinderProvider.get(), viewProvider.get(), variableProvider.get());
  }
}
