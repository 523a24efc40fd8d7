/*
 * Builds a new TriggerPushPermissionActor from a lifecycle coroutine scope, a popup launcher and a
 * push-permission store. get asks each of the three stored providers once, in that order, and
 * hands the values to newInstance, so every get call yields a fresh actor. create and the
 * constructor only keep the providers.
 */
package level.travel.presentation.user_story.trigger.actors;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.user_story.popup.PopupLauncher;

import app.storage2.PushPermissionStore;

public final class TriggerPushPermissionActorFactory implements Factory<TriggerPushPermissionActor> {
  private final Provider<LifecycleCoroutineScope> lifecycleScopeProvider;

  private final Provider<PopupLauncher> popupProvider;

  private final Provider<PushPermissionStore> permissionProvider;

  public TriggerPushPermissionActorFactory(
      Provider<LifecycleCoroutineScope> lifecycleScopeProvider, Provider<PopupLauncher> popupProvider,
      Provider<PushPermissionStore> permissionProvider) {
    this.lifecycleScopeProvider = lifecycleScopeProvider;
    this.popupProvider = popupProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public TriggerPushPermissionActor get() {
    // Providers are asked left to right; if one throws, the later ones are not asked and no actor
    // is built.
    return newInstance(lifecycleScopeProvider.get(), popupProvider.get(), permissionProvider.get());
  }

  public static TriggerPushPermissionActorFactory create(
      Provider<LifecycleCoroutineScope> lifecycleScopeProvider, Provider<PopupLauncher> popupProvider,
      Provider<PushPermissionStore> permissionProvider) {
    return new TriggerPushPermissionActorFactory(lifecycleScopeProvider, popupProvider, permissionProvider);
  }

  /**
   * newInstance skips providers entirely, for callers that already hold all three values.
   */
  public static TriggerPushPermissionActor newInstance(LifecycleCoroutineScope lifecycleScope,
      PopupLauncher popup, PushPermissionStore permission) {
    return new TriggerPushPermissionActor(lifecycleScope, popup, permission);
  }
}
