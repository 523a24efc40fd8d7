/*
 * Supplies the GooglePayGateway for injection. The SearchTourActivity from its provider is passed
 * to the module's provideGooglePayService, and a null result is rejected.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.business_logic.service.google_pay.GooglePayGateway;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class GooglePayServiceFactory implements Factory<GooglePayGateway> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public GooglePayServiceFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   /**
    * Only stores the module and provider; nothing is resolved until get runs.
    */
   public static GooglePayServiceFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new GooglePayServiceFactory(module, activityProvider);
   }

   public static GooglePayGateway provideGooglePayService(SearchTourModule instance, SearchTourActivity activity) {
      // Shared by get and direct static callers; checkNotNullFromProvides throws a
      // NullPointerException when the module returns null.
      return Preconditions.checkNotNullFromProvides(instance.provideGooglePayService(activity));
   }

   @Override
   public GooglePayGateway get() {
      // Each call fetches the activity and reruns the module method; nothing is cached here.
      return provideGooglePayService(this.module, this.activityProvider.get());
   }
}
