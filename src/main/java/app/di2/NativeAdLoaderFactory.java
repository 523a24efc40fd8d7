/*
 * Dagger factory for NativeAdLoader. get takes a Context from its provider and passes it through
 * the static provide to PresentationModule.provideNativeAdLoader. A null loader is turned into an
 * exception.
 */
package app.di2;

import android.content.Context;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NativeAdLoaderFactory implements Factory<NativeAdLoader> {
    private final PresentationModule presentationModule;
    private final Provider<Context> context;

    /**
     * Keeps the module and the Context provider; the provider is not invoked until get.
     */
    public NativeAdLoaderFactory(PresentationModule presentationModule, Provider<Context> context) {
        this.presentationModule = presentationModule;
        this.context = context;
    }

    public static NativeAdLoaderFactory create(PresentationModule presentationModule, Provider<Context> context) {
        return new NativeAdLoaderFactory(presentationModule, context);
    }

    /**
     * Static form, usable without a factory instance. It calls provideNativeAdLoader with the
     * given context and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static NativeAdLoader provide(PresentationModule presentationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideNativeAdLoader(context));
    }

    @Override
    public NativeAdLoader get() {
        // A new Context lookup and loader request happen on each call, because nothing is cached
        // here.
        return provide(presentationModule, context.get());
    }
}
