/*
 * Supplies the router for the auth suggestion popup, built directly on the popup fragment.
 */
package app.auth.di

import level.travel.presentation.user_story.auth.router.AuthSuggestionRouter
import level.travel.presentation.user_story.auth.router.SuggestionRouter
import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment

class AuthSuggestionModule {
    fun provideAuthSuggestionNavigation(fragment: AuthSuggestionPopupFragment): SuggestionRouter {
        // Each call creates a new router instance.
        return AuthSuggestionRouter(fragment)
    }
}
