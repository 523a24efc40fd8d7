/*
 * Obtains a TriggerViewModel from TriggerModule.provideTriggerViewModel, supplying the activity, a
 * TriggerSource and three trigger actors from providers. The module is stored as an instance; get
 * resolves the five providers and passes them, together with the module, to newInstance, which
 * makes the module call and rejects a null result. Unlike the Dalravel factories, newInstance here
 * calls no constructor, so the module decides how the view model is built.
 */
package level.travel.presentation.user_story.trigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.TriggerSource;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.trigger.actors.PushPermissionTrigger;
import level.travel.presentation.user_story.trigger.actors.RateAppTrigger;
import level.travel.presentation.user_story.trigger.actors.SurveySupplierTrigger;

public final class TriggerViewModelFactory implements Factory<TriggerViewModel> {
  private final TriggerModule moduleProvider;

  private final Provider<SearchTourActivity> activityProvider;

  /**
   * Named stateProvider; its TriggerSource is the second argument to the module method.
   */
  private final Provider<TriggerSource> stateProvider;

  /**
   * The three actor providers are ordered survey, rate-app, push-permission, and the module
   * receives the actors in that order.
   */
  private final Provider<SurveySupplierTrigger> firstActorProvider;

  private final Provider<RateAppTrigger> secondActorProvider;

  private final Provider<PushPermissionTrigger> thirdActorProvider;

  public TriggerViewModelFactory(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider, Provider<TriggerSource> stateProvider,
      Provider<SurveySupplierTrigger> firstActorProvider,
      Provider<RateAppTrigger> secondActorProvider,
      Provider<PushPermissionTrigger> thirdActorProvider) {
    this.moduleProvider = moduleProvider;
    this.activityProvider = activityProvider;
    this.stateProvider = stateProvider;
    this.firstActorProvider = firstActorProvider;
    this.secondActorProvider = secondActorProvider;
    this.thirdActorProvider = thirdActorProvider;
  }

  public static TriggerViewModelFactory create(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider, Provider<TriggerSource> stateProvider,
      Provider<SurveySupplierTrigger> firstActorProvider,
      Provider<RateAppTrigger> secondActorProvider,
      Provider<PushPermissionTrigger> thirdActorProvider) {
    return new TriggerViewModelFactory(moduleProvider, activityProvider, stateProvider, firstActorProvider, secondActorProvider, thirdActorProvider);
  }

  public static TriggerViewModel newInstance(TriggerModule module, SearchTourActivity activity,
      TriggerSource state, SurveySupplierTrigger firstActor, RateAppTrigger secondActor,
      PushPermissionTrigger thirdActor) {
    return Preconditions.checkNotNullFromProvides(module.provideTriggerViewModel(activity, state, firstActor, secondActor, thirdActor));
  }

  @Override
  public TriggerViewModel get() {
    // Providers are called left to right; if one throws, the later ones are skipped and the module
    // method is never reached.
    return newInstance(moduleProvider, activityProvider.get(), stateProvider.get(), firstActorProvider.get(), secondActorProvider.get(), thirdActorProvider.get());
  }
}
