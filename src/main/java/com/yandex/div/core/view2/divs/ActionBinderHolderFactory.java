/*
 * Supplies ActionBinderHolder instances for Dagger by wrapping whatever DivActionBinder the single
 * provider yields; get() fetches the binder and delegates to newInstance, which constructs a new
 * holder on each call.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

public final class ActionBinderHolderFactory implements Factory<ActionBinderHolder> {
  private final inject.Provider<DivActionBinder> binderProvider;

  public ActionBinderHolderFactory(inject.Provider<DivActionBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  public static ActionBinderHolderFactory create(inject.Provider<DivActionBinder> binderProvider) {
    return new ActionBinderHolderFactory(binderProvider);
  }

  public static ActionBinderHolder newInstance(DivActionBinder binder) {
    return new ActionBinderHolder(binder);
  }

  @Override
  public ActionBinderHolder get() {
    return newInstance(binderProvider.get());
  }
}
