package app.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;
import level.travel.business_logic.service.CacheService;

/**
 * Holds no instance: every get() constructs a new MindboxTrackerImpl from freshly resolved
 * providers.
 */
public final class SessionManagerFactory implements Factory<MindboxTrackerImpl> {
   private final Provider<Context> contextProvider;
   private final Provider<CacheService> serviceProvider;
   private final Provider<JsonConverter> travelSessionProvider;
   private final Provider<PushProviders> moduleProvider;

   public SessionManagerFactory(Provider<Context> contextProvider, Provider<CacheService> serviceProvider, Provider<JsonConverter> travelSessionProvider, Provider<PushProviders> moduleProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.travelSessionProvider = travelSessionProvider;
      this.moduleProvider = moduleProvider;
   }

   public static SessionManagerFactory create(Provider<Context> contextProvider, Provider<CacheService> serviceProvider, Provider<JsonConverter> travelSessionProvider, Provider<PushProviders> moduleProvider) {
      return new SessionManagerFactory(contextProvider, serviceProvider, travelSessionProvider, moduleProvider);
   }

   /**
    * Arguments go to the MindboxTrackerImpl constructor in this order; all four types differ, so a
    * swapped pair fails to compile.
    */
   public static MindboxTrackerImpl newInstance(Context context, CacheService service, JsonConverter travelSession, PushProviders module) {
      return new MindboxTrackerImpl(context, service, travelSession, module);
   }

   @Override
   public MindboxTrackerImpl get() {
      // Providers are resolved left to right on each call.
      return newInstance(this.contextProvider.get(), this.serviceProvider.get(), this.travelSessionProvider.get(), this.moduleProvider.get());
   }
}
