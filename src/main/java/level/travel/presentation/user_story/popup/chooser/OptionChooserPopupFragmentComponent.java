/*
 * Declares a Dagger Android injector for OptionChooserPopupFragment and its factory interface.
 */
package level.travel.presentation.user_story.popup.chooser;

import dagger.android.AndroidInjector;

public interface OptionChooserPopupFragmentComponent extends AndroidInjector<OptionChooserPopupFragment> {
  interface Builder extends AndroidInjector.Factory<OptionChooserPopupFragment> { }
}
