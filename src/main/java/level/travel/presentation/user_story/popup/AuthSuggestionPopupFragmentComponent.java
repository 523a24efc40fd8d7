/*
 * Declares the Dagger Android injector for AuthSuggestionPopupFragment, which lives in the auth
 * view package, together with its factory interface.
 */
package level.travel.presentation.user_story.popup;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment;

public interface AuthSuggestionPopupFragmentComponent extends AndroidInjector<AuthSuggestionPopupFragment> {
  interface Builder extends AndroidInjector.Factory<AuthSuggestionPopupFragment> { }
}
