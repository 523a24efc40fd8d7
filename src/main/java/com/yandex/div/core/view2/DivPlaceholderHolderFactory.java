/*
 * Creates a ReferenceCalendarModule from one ImageLoader2; DivViewListFactory in this document
 * feeds that object into DivStateChangeListener.
 */
package com.yandex.div.core.view2;

import dagger.internal.Factory;
import images.ImageLoader2;
import javax.inject.Provider;

public final class DivPlaceholderHolderFactory implements Factory<ReferenceCalendarModule> {
    private final Provider<ImageLoader2> imageLoaderProvider;

    public DivPlaceholderHolderFactory(Provider<ImageLoader2> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static DivPlaceholderHolderFactory create(Provider<ImageLoader2> imageLoaderProvider) {
        return new DivPlaceholderHolderFactory(imageLoaderProvider);
    }

    public static ReferenceCalendarModule newInstance(ImageLoader2 imageLoaderProvider) {
        return new ReferenceCalendarModule(imageLoaderProvider);
    }

    @Override
    public ReferenceCalendarModule get() {
        // Asks the provider for a loader on every call and wraps it in a new
        // ReferenceCalendarModule.
        return newInstance(imageLoaderProvider.get());
    }

}
