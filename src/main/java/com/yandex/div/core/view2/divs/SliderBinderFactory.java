/*
 * Builds DivSliderBinder for Dagger from six providers: DivBaseBinder, VariableBinder,
 * DivDataCache, VariableController, ErrorCollector and a Boolean flag. get() resolves every one of
 * them on each call, unboxes the flag and passes all six by position to newInstance, which
 * constructs a new binder. No dependency is forwarded as a provider, so the slider binder receives
 * ready instances only.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.VariableBinder;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.core.view2.errors.ErrorCollector;

import cache.DivDataCache;

import dagger.internal.Factory;

public final class SliderBinderFactory implements Factory<DivSliderBinder> {
  private final inject.Provider<DivBaseBinder> baseBinderProvider;

  private final inject.Provider<VariableBinder> variableBinderProvider;

  /**
   * Holds the DivDataCache provider; its value becomes the third constructor argument.
   */
  private final inject.Provider<DivDataCache> dataProvider;

  /**
   * Holds the VariableController provider; its value becomes the fourth constructor argument.
   */
  private final inject.Provider<VariableController> expressionResolverProvider;

  /**
   * ErrorCollector is also a dependency of the container and state binder factories; here it is
   * resolved eagerly like everything else.
   */
  private final inject.Provider<ErrorCollector> errorCollectorProvider;

  private final inject.Provider<Boolean> enabledProvider;

  public SliderBinderFactory(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<VariableBinder> variableBinderProvider, inject.Provider<DivDataCache> dataProvider,
      inject.Provider<VariableController> expressionResolverProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider,
      inject.Provider<Boolean> enabledProvider) {
    this.baseBinderProvider = baseBinderProvider;
    this.variableBinderProvider = variableBinderProvider;
    this.dataProvider = dataProvider;
    this.expressionResolverProvider = expressionResolverProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.enabledProvider = enabledProvider;
  }

  public static SliderBinderFactory create(inject.Provider<DivBaseBinder> baseBinderProvider,
      inject.Provider<VariableBinder> variableBinderProvider, inject.Provider<DivDataCache> dataProvider,
      inject.Provider<VariableController> expressionResolverProvider,
      inject.Provider<ErrorCollector> errorCollectorProvider,
      inject.Provider<Boolean> enabledProvider) {
    return new SliderBinderFactory(baseBinderProvider, variableBinderProvider, dataProvider, expressionResolverProvider, errorCollectorProvider, enabledProvider);
  }

  public static DivSliderBinder newInstance(DivBaseBinder baseBinder,
      VariableBinder variableBinder, DivDataCache data,
      VariableController expressionResolver, ErrorCollector errorCollector, boolean enabled) {
    return new DivSliderBinder(baseBinder, variableBinder, data, expressionResolver, errorCollector, enabled);
  }

  @Override
  public DivSliderBinder get() {
    // enabledProvider.get() returns a Boolean that is unboxed for the boolean parameter, so a null
    // flag throws NullPointerException and no binder is built.
    return newInstance(baseBinderProvider.get(), variableBinderProvider.get(), dataProvider.get(), expressionResolverProvider.get(), errorCollectorProvider.get(), enabledProvider.get());
  }
}
