/*
 * Creates a DivStateChangeListener from a ReferenceCalendarModule, a CustomFactory and a list of
 * Extension objects; DivTooltipControllerFactory in this document takes that listener.
 */
package com.yandex.div.core.view2;

import com.yandex.div.core.CustomFactory;
import dagger.internal.Factory;
import extensions.Extension;
import javax.inject.Provider;
import java.util.List;

public final class DivViewListFactory implements Factory<DivStateChangeListener> {
    private final Provider<ReferenceCalendarModule> holderProvider;
    private final Provider<CustomFactory> customFactoryProvider;
    /**
     * The wildcard List<? extends Extension> accepts a list of any Extension subtype. This factory
     * forwards the list reference unchanged and never copies it or checks it for null or
     * emptiness.
     */
    private final Provider<List<? extends Extension>> extensionsProvider;

    public DivViewListFactory(Provider<ReferenceCalendarModule> holderProvider, Provider<CustomFactory> customFactoryProvider, Provider<List<? extends Extension>> extensionsProvider) {
        this.holderProvider = holderProvider;
        this.customFactoryProvider = customFactoryProvider;
        this.extensionsProvider = extensionsProvider;
    }

    public static DivViewListFactory create(Provider<ReferenceCalendarModule> holderProvider, Provider<CustomFactory> customFactoryProvider, Provider<List<? extends Extension>> extensionsProvider) {
        return new DivViewListFactory(holderProvider, customFactoryProvider, extensionsProvider);
    }

    public static DivStateChangeListener newInstance(ReferenceCalendarModule holder, CustomFactory customFactory, List<? extends Extension> extensions) {
        return new DivStateChangeListener(holder, customFactory, extensions);
    }

    @Override
    public DivStateChangeListener get() {
        // Resolves the three providers in argument order and returns a new listener each time.
        return newInstance(holderProvider.get(), customFactoryProvider.get(), extensionsProvider.get());
    }
}
