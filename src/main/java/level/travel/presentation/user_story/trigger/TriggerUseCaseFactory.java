/*
 * Obtains an IntentLinkParser from TriggerModule.provideDeepLinkCheck, feeding it the activity and
 * the SessionController from their providers. The module is stored as an instance, so only the
 * activity and the controller are resolved on each get.
 */
package level.travel.presentation.user_story.trigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.IntentLinkParser;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class TriggerUseCaseFactory implements Factory<IntentLinkParser> {
  private final TriggerModule moduleProvider;

  private final Provider<SearchTourActivity> activityProvider;

  /**
   * Named navigatorProvider; it supplies the SessionController passed as the second argument to
   * provideDeepLinkCheck.
   */
  private final Provider<SessionController> navigatorProvider;

  public TriggerUseCaseFactory(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider,
      Provider<SessionController> navigatorProvider) {
    this.moduleProvider = moduleProvider;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static IntentLinkParser provideUseCase(TriggerModule module, SearchTourActivity activity,
      SessionController navigator) {
    // A null result from the module method raises NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkCheck(activity, navigator));
  }

  public static TriggerUseCaseFactory create(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider,
      Provider<SessionController> navigatorProvider) {
    return new TriggerUseCaseFactory(moduleProvider, activityProvider, navigatorProvider);
  }

  @Override
  public IntentLinkParser get() {
    return provideUseCase(moduleProvider, activityProvider.get(), navigatorProvider.get());
  }
}
