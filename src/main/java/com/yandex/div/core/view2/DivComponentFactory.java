/*
 * Combines a DivPathResolver and a DivViewCreator into a new DivComponent. The document's
 * DivViewFactory and DivBinderRegistryFactory produce those two inputs, and
 * DivTooltipControllerFactory takes DivComponent through a Provider.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivComponentFactory implements Factory<DivComponent> {
    private final Provider<DivPathResolver> contextProvider;
    private final Provider<DivViewCreator> bindingProvider;

    public DivComponentFactory(Provider<DivPathResolver> contextProvider, Provider<DivViewCreator> bindingProvider) {
        this.contextProvider = contextProvider;
        this.bindingProvider = bindingProvider;
    }

    public static DivComponentFactory create(Provider<DivPathResolver> contextProvider, Provider<DivViewCreator> bindingProvider) {
        return new DivComponentFactory(contextProvider, bindingProvider);
    }

    public static DivComponent newInstance(DivPathResolver context, DivViewCreator binding) {
        return new DivComponent(context, binding);
    }

    @Override
    public DivComponent get() {
        // The resolver is fetched before the view creator, and every call yields a separate
        // DivComponent.
        return newInstance(contextProvider.get(), bindingProvider.get());
    }
}
