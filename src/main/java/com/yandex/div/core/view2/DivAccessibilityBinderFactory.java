/*
 * Makes a DivAccessibilityBinder from one boolean that comes through a Provider, so the flag is
 * read again on every get call.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivAccessibilityBinderFactory implements Factory<DivAccessibilityBinder> {
    private final Provider<Boolean> enabledProvider;

    public DivAccessibilityBinderFactory(Provider<Boolean> enabledProvider) {
        this.enabledProvider = enabledProvider;
    }

    public static DivAccessibilityBinderFactory create(Provider<Boolean> enabledProvider) {
        return new DivAccessibilityBinderFactory(enabledProvider);
    }

    public static DivAccessibilityBinder newInstance(boolean enabledProvider) {
        return new DivAccessibilityBinder(enabledProvider);
    }

    @Override
    public DivAccessibilityBinder get() {
        // The Provider's Boolean is unboxed to boolean here, so a provider that returns null
        // throws NullPointerException before any binder is built.
        return newInstance(enabledProvider.get());
    }
}
