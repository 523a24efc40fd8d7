/*
 * Assembles a DivViewCreator from a DivTextFactory, fourteen element binders and an
 * ExtensionHandler, each reached through its own Provider. The constructor and create only store
 * the sixteen providers, and nothing is resolved until get runs. get then pulls one object from
 * every provider and passes them to newInstance. newInstance forwards them in the same positional
 * order to the DivViewCreator constructor, so that order is shared by all four members. The
 * DivTextFactory type is the one DivSingletonFactoryFour builds, and the resulting DivViewCreator
 * is what DivComponentFactory consumes.
 */
package com.yandex.div.core.view2;

import com.yandex.div.core.view2.divs.DivContainerBinder;
import com.yandex.div.core.view2.divs.DivGifImageBinder;
import com.yandex.div.core.view2.divs.DivGridBinder;
import com.yandex.div.core.view2.divs.DivImageBinder;
import com.yandex.div.core.view2.divs.DivIndicatorBinder;
import com.yandex.div.core.view2.divs.DivInputBinder;
import com.yandex.div.core.view2.divs.DivPagerBinder;
import com.yandex.div.core.view2.divs.DivSeparatorBinder;
import com.yandex.div.core.view2.divs.DivSliderBinder;
import com.yandex.div.core.view2.divs.DivStateBinder;
import com.yandex.div.core.view2.divs.DivTextBinder;
import com.yandex.div.core.view2.divs.gallery.DivGalleryBinder;
import com.yandex.div.core.view2.divs.CustomBinder;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import dagger.internal.Factory;
import app.itemlist.ExtensionHandler;
import javax.inject.Provider;

public final class DivBinderRegistryFactory implements Factory<DivViewCreator> {
    /**
     * Supplies the DivTextFactory that becomes the first argument of the DivViewCreator
     * constructor.
     */
    private final Provider<DivTextFactory> contextProvider;
    private final Provider<DivTextBinder> textBinderProvider;
    private final Provider<DivContainerBinder> containerBinderProvider;
    private final Provider<DivSeparatorBinder> separatorBinderProvider;
    private final Provider<DivImageBinder> imageBinderProvider;
    private final Provider<DivGifImageBinder> gifImageBinderProvider;
    private final Provider<DivGridBinder> gridBinderProvider;
    private final Provider<DivGalleryBinder> galleryBinderProvider;
    private final Provider<DivPagerBinder> pagerBinderProvider;
    private final Provider<DivTabsBinder> tabsBinderProvider;
    private final Provider<DivStateBinder> stateBinderProvider;
    private final Provider<CustomBinder> customBinderProvider;
    private final Provider<DivIndicatorBinder> indicatorBinderProvider;
    private final Provider<DivSliderBinder> sliderBinderProvider;
    private final Provider<DivInputBinder> inputBinderProvider;
    /**
     * Supplies the ExtensionHandler, the sixteenth and last argument passed on to DivViewCreator.
     */
    private final Provider<ExtensionHandler> extensionHandlerProvider;

    /**
     * Stores the providers without calling them or checking them for null, so a null provider only
     * shows up later, as a NullPointerException when get reaches it.
     */
    public DivBinderRegistryFactory(Provider<DivTextFactory> contextProvider, Provider<DivTextBinder> textBinderProvider, Provider<DivContainerBinder> containerBinderProvider,
                                          Provider<DivSeparatorBinder> separatorBinderProvider, Provider<DivImageBinder> imageBinderProvider, Provider<DivGifImageBinder> gifImageBinderProvider,
                                          Provider<DivGridBinder> gridBinderProvider, Provider<DivGalleryBinder> galleryBinderProvider, Provider<DivPagerBinder> pagerBinderProvider,
                                          Provider<DivTabsBinder> tabsBinderProvider, Provider<DivStateBinder> stateBinderProvider, Provider<CustomBinder> customBinderProvider,
                                          Provider<DivIndicatorBinder> indicatorBinderProvider, Provider<DivSliderBinder> sliderBinderProvider, Provider<DivInputBinder> inputBinderProvider,
                                          Provider<ExtensionHandler> extensionHandlerProvider) {
        this.contextProvider = contextProvider;
        this.textBinderProvider = textBinderProvider;
        this.containerBinderProvider = containerBinderProvider;
        this.separatorBinderProvider = separatorBinderProvider;
        this.imageBinderProvider = imageBinderProvider;
        this.gifImageBinderProvider = gifImageBinderProvider;
        this.gridBinderProvider = gridBinderProvider;
        this.galleryBinderProvider = galleryBinderProvider;
        this.pagerBinderProvider = pagerBinderProvider;
        this.tabsBinderProvider = tabsBinderProvider;
        this.stateBinderProvider = stateBinderProvider;
        this.customBinderProvider = customBinderProvider;
        this.indicatorBinderProvider = indicatorBinderProvider;
        this.sliderBinderProvider = sliderBinderProvider;
        this.inputBinderProvider = inputBinderProvider;
        this.extensionHandlerProvider = extensionHandlerProvider;
    }

    /**
     * Takes the same sixteen parameters in the same order as the constructor. Because every
     * parameter type differs, passing them in the wrong order fails to compile rather than
     * silently mixing binders.
     */
    public static DivBinderRegistryFactory create(Provider<DivTextFactory> contextProvider, Provider<DivTextBinder> textBinderProvider, Provider<DivContainerBinder> containerBinderProvider,
                                                        Provider<DivSeparatorBinder> separatorBinderProvider, Provider<DivImageBinder> imageBinderProvider, Provider<DivGifImageBinder> gifImageBinderProvider,
                                                        Provider<DivGridBinder> gridBinderProvider, Provider<DivGalleryBinder> galleryBinderProvider, Provider<DivPagerBinder> pagerBinderProvider,
                                                        Provider<DivTabsBinder> tabsBinderProvider, Provider<DivStateBinder> stateBinderProvider, Provider<CustomBinder> customBinderProvider,
                                                        Provider<DivIndicatorBinder> indicatorBinderProvider, Provider<DivSliderBinder> sliderBinderProvider, Provider<DivInputBinder> inputBinderProvider,
                                                        Provider<ExtensionHandler> extensionHandlerProvider) {
        return new DivBinderRegistryFactory(contextProvider, textBinderProvider, containerBinderProvider, separatorBinderProvider, imageBinderProvider,
                gifImageBinderProvider, gridBinderProvider, galleryBinderProvider, pagerBinderProvider, tabsBinderProvider, stateBinderProvider,
                customBinderProvider, indicatorBinderProvider, sliderBinderProvider, inputBinderProvider, extensionHandlerProvider);
    }

    /**
     * Builds the DivViewCreator directly from objects that are already resolved. get delegates
     * here, so a change to the DivViewCreator constructor needs only this one call updated.
     */
    public static DivViewCreator newInstance(DivTextFactory context, DivTextBinder textBinder, DivContainerBinder containerBinder, DivSeparatorBinder separatorBinder,
                                                    DivImageBinder imageBinder, DivGifImageBinder gifImageBinder, DivGridBinder gridBinder, DivGalleryBinder galleryBinder,
                                                    DivPagerBinder pagerBinder, DivTabsBinder tabsBinder, DivStateBinder stateBinder, CustomBinder customBinder,
                                                    DivIndicatorBinder indicatorBinder, DivSliderBinder sliderBinder, DivInputBinder inputBinder, ExtensionHandler extensionHandler) {
        return new DivViewCreator(context, textBinder, containerBinder, separatorBinder, imageBinder, gifImageBinder,
                gridBinder, galleryBinder, pagerBinder, tabsBinder, stateBinder, customBinder, indicatorBinder,
                sliderBinder, inputBinder, extensionHandler);
    }

    /**
     * Each call resolves all sixteen providers in argument order, text factory first and extension
     * handler last, because Java evaluates arguments left to right. It then returns a new
     * DivViewCreator; whether the binders inside it are shared depends on what each provider
     * returns.
     */
    @Override
    public DivViewCreator get() {
        return newInstance(contextProvider.get(), textBinderProvider.get(), containerBinderProvider.get(),
                separatorBinderProvider.get(), imageBinderProvider.get(), gifImageBinderProvider.get(),
                gridBinderProvider.get(), galleryBinderProvider.get(), pagerBinderProvider.get(),
                tabsBinderProvider.get(), stateBinderProvider.get(), customBinderProvider.get(),
                indicatorBinderProvider.get(), sliderBinderProvider.get(), inputBinderProvider.get(),
                extensionHandlerProvider.get());
    }
}
