/*
 * Supplies new DivTextFactory objects, which need no dependencies, through one shared factory held
 * in a nested class that is set up lazily.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;

public final class DivSingletonFactoryFour implements Factory<DivTextFactory> {
    /**
     * The JVM initializes Holder on the first getInstance call and only once, so the instance is
     * created a single time without explicit locking.
     */
    private static final class Holder {
        private static final DivSingletonFactoryFour instance = new DivSingletonFactoryFour();
    }

    public DivSingletonFactoryFour() { }

    public static DivSingletonFactoryFour getInstance() {
        return Holder.instance;
    }

    public static DivTextFactory newInstance() {
        return new DivTextFactory();
    }

    @Override
    public DivTextFactory get() {
        return newInstance();
    }
}
