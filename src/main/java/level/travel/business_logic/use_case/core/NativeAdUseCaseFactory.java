/*
 * Builds NativeAdProvider objects from an Android Context and a Yandex Mobile Ads NativeAdLoader.
 * Both come from providers stored at construction. get() resolves them left to right, and
 * newInstance then constructs a new NativeAdProvider around them.
 */
package level.travel.business_logic.use_case.core;

import android.content.Context;

import com.yandex.mobile.ads.nativeads.NativeAdLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdUseCaseFactory implements Factory<NativeAdProvider> {
  private final Provider<Context> contextProvider;

  /**
   * get() asks this provider again on every call. Whether each NativeAdProvider gets its own
   * loader or shares one depends only on the provider's binding.
   */
  private final Provider<NativeAdLoader> nativeAdLoaderProvider;

  public NativeAdUseCaseFactory(Provider<Context> contextProvider,
      Provider<NativeAdLoader> nativeAdLoaderProvider) {
    this.contextProvider = contextProvider;
    this.nativeAdLoaderProvider = nativeAdLoaderProvider;
  }

  @Override
  public NativeAdProvider get() {
    return newInstance(contextProvider.get(), nativeAdLoaderProvider.get());
  }

  public static NativeAdUseCaseFactory create(Provider<Context> contextProvider,
      Provider<NativeAdLoader> nativeAdLoaderProvider) {
    return new NativeAdUseCaseFactory(contextProvider, nativeAdLoaderProvider);
  }

  public static NativeAdProvider newInstance(Context context, NativeAdLoader nativeAdLoader) {
    return new NativeAdProvider(context, nativeAdLoader);
  }
}
