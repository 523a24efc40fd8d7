/*
 * Builds a MindboxTrackerImpl for Dagger from four providers: context, cache service, JSON
 * converter and push providers. The constructor and create only store the providers. Each get()
 * then reads every provider and passes the values to newInstance, so the factory itself keeps no
 * tracker between calls. newInstance also lets a caller build a tracker from values it already
 * holds.
 */
package app.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;
import level.travel.business_logic.service.CacheService;

public final class MindboxTrackerFactory implements Factory<MindboxTrackerImpl> {
   /**
    * The providers are held rather than their values, so each dependency is resolved only when
    * get() runs.
    */
   private final Provider<Context> contextProvider;
   private final Provider<CacheService> serviceProvider;
   private final Provider<JsonConverter> jsonConverterProvider;
   private final Provider<PushProviders> pushProvidersProvider;

   public MindboxTrackerFactory(Provider<Context> contextProvider, Provider<CacheService> serviceProvider, Provider<JsonConverter> jsonConverterProvider, Provider<PushProviders> pushProvidersProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.jsonConverterProvider = jsonConverterProvider;
      this.pushProvidersProvider = pushProvidersProvider;
   }

   public static MindboxTrackerFactory create(Provider<Context> contextProvider, Provider<CacheService> serviceProvider, Provider<JsonConverter> jsonConverterProvider, Provider<PushProviders> pushProvidersProvider) {
      return new MindboxTrackerFactory(contextProvider, serviceProvider, jsonConverterProvider, pushProvidersProvider);
   }

   public static MindboxTrackerImpl newInstance(Context context, CacheService service, JsonConverter jsonConverter, PushProviders pushProviders) {
      return new MindboxTrackerImpl(context, service, jsonConverter, pushProviders);
   }

   @Override
   public MindboxTrackerImpl get() {
      // The values go to the MindboxTrackerImpl constructor by position: context, service,
      // converter, then push providers.
      return newInstance(this.contextProvider.get(), this.serviceProvider.get(), this.jsonConverterProvider.get(), this.pushProvidersProvider.get());
   }
}
