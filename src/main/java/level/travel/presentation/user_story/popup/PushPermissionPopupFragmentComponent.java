/*
 * Declares the Dagger Android injector for PushPermissionPopupFragment, with a nested Builder that
 * extends the injector factory type.
 */
package level.travel.presentation.user_story.popup;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.popup.push_permission.PushPermissionPopupFragment;

public interface PushPermissionPopupFragmentComponent extends AndroidInjector<PushPermissionPopupFragment> {
  interface Builder extends AndroidInjector.Factory<PushPermissionPopupFragment> { }
}
