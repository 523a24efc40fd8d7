/*
 * Supplies new PaymentItemBindable objects, which need no dependencies, through one shared factory
 * object.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;

public final class DivSingletonFactoryOne implements Factory<PaymentItemBindable> {
    /**
     * The nested class loads only on the first getInstance call, and class initialization runs
     * once, so every getInstance caller gets that same factory.
     */
    private static final class Holder {
        private static final DivSingletonFactoryOne instance = new DivSingletonFactoryOne();
    }

    public DivSingletonFactoryOne() {
    }

    public static DivSingletonFactoryOne getInstance() {
        return Holder.instance;
    }

    public static PaymentItemBindable newInstance() {
        return new PaymentItemBindable();
    }

    @Override
    public PaymentItemBindable get() {
        return newInstance();
    }
}
