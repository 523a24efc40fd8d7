/*
 * Builds a PopupLauncher by calling TriggerModule.providePopup with the activity taken from its
 * provider. The module itself is held directly, not behind a provider, so every get uses the same
 * module object.
 */
package level.travel.presentation.user_story.trigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.user_story.popup.PopupLauncher;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class TriggerPopupFactory implements Factory<PopupLauncher> {
  private final TriggerModule moduleProvider;

  private final Provider<SearchTourActivity> activityProvider;

  public TriggerPopupFactory(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider) {
    this.moduleProvider = moduleProvider;
    this.activityProvider = activityProvider;
  }

  public static TriggerPopupFactory create(TriggerModule moduleProvider,
      Provider<SearchTourActivity> activityProvider) {
    return new TriggerPopupFactory(moduleProvider, activityProvider);
  }

  public static PopupLauncher providePopup(TriggerModule module, SearchTourActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if providePopup returns null, so
    // callers never receive a null launcher from here.
    return Preconditions.checkNotNullFromProvides(module.providePopup(activity));
  }

  @Override
  public PopupLauncher get() {
    return providePopup(moduleProvider, activityProvider.get());
  }
}
