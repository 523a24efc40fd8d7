/*
 * Builds a new TriggerSurveySupplierActor from a lifecycle coroutine scope, a popup launcher, a
 * survey state store, a resource provider and a remote config service. The constructor and create
 * only keep one provider per dependency. get pulls one value from each provider and passes them to
 * newInstance, which calls the actor's constructor in the same parameter order, so each get call
 * returns a separate actor.
 */
package level.travel.presentation.user_story.trigger.actors;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.popup.PopupLauncher;

import app.storage2.SurveyStateStore;

public final class TriggerSurveySupplierActorFactory implements Factory<TriggerSurveySupplierActor> {
  private final Provider<LifecycleCoroutineScope> lifecycleScopeProvider;

  private final Provider<PopupLauncher> popupProvider;

  private final Provider<SurveyStateStore> surveyProvider;

  /**
   * This field is a Provider of ResourceProvider, so each get yields a whole ResourceProvider
   * object rather than a single resource value.
   */
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<RemoteConfigService> serviceProvider;

  public TriggerSurveySupplierActorFactory(Provider<LifecycleCoroutineScope> lifecycleScopeProvider,
      Provider<PopupLauncher> popupProvider, Provider<SurveyStateStore> surveyProvider,
      Provider<ResourceProvider> resourcesProvider, Provider<RemoteConfigService> serviceProvider) {
    this.lifecycleScopeProvider = lifecycleScopeProvider;
    this.popupProvider = popupProvider;
    this.surveyProvider = surveyProvider;
    this.resourcesProvider = resourcesProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TriggerSurveySupplierActor get() {
    // The ResourceProvider instance fills the actor's resources parameter. Providers are asked
    // left to right, and a throwing provider stops the rest.
    return newInstance(lifecycleScopeProvider.get(), popupProvider.get(), surveyProvider.get(), resourcesProvider.get(), serviceProvider.get());
  }

  public static TriggerSurveySupplierActorFactory create(
      Provider<LifecycleCoroutineScope> lifecycleScopeProvider, Provider<PopupLauncher> popupProvider,
      Provider<SurveyStateStore> surveyProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<RemoteConfigService> serviceProvider) {
    return new TriggerSurveySupplierActorFactory(lifecycleScopeProvider, popupProvider, surveyProvider, resourcesProvider, serviceProvider);
  }

  /**
   * Each parameter has a distinct type, so an argument passed in the wrong position fails to
   * compile rather than wiring in the wrong dependency.
   */
  public static TriggerSurveySupplierActor newInstance(LifecycleCoroutineScope lifecycleScope,
      PopupLauncher popup, SurveyStateStore survey, ResourceProvider resources,
      RemoteConfigService service) {
    return new TriggerSurveySupplierActor(lifecycleScope, popup, survey, resources, service);
  }
}
