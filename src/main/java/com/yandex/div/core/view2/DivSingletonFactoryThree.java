/*
 * Supplies ViewStateStore objects, which need no dependencies, through one factory object kept in
 * a lazily loaded holder class.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;

public final class DivSingletonFactoryThree implements Factory<ViewStateStore> {
    private static final class Holder {
        private static final DivSingletonFactoryThree instance = new DivSingletonFactoryThree();
    }

    public DivSingletonFactoryThree() {
    }

    public static DivSingletonFactoryThree getInstance() {
        return Holder.instance;
    }

    public static ViewStateStore newInstance() {
        return new ViewStateStore();
    }

    /**
     * get calls newInstance directly, so each call returns a distinct ViewStateStore even though
     * the factory itself is shared.
     */
    @Override
    public ViewStateStore get() {
        return newInstance();
    }
}
