/*
 * Supplies DivVisibilityCalculator objects, which need no dependencies; getInstance hands out one
 * factory kept in a lazily initialized holder.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;

public final class DivSingletonFactoryTwo implements Factory<DivVisibilityCalculator> {
    private static final class Holder {
        private static final DivSingletonFactoryTwo instance = new DivSingletonFactoryTwo();
    }

    public DivSingletonFactoryTwo() {
    }

    /**
     * Always returns the holder's instance, though the public constructor can still create other
     * factory objects.
     */
    public static DivSingletonFactoryTwo getInstance() {
        return Holder.instance;
    }

    public static DivVisibilityCalculator newInstance() {
        return new DivVisibilityCalculator();
    }

    @Override
    public DivVisibilityCalculator get() {
        return newInstance();
    }
}
