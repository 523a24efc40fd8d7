/*
 * Navigation actions the search screen can emit: closing the screen, or launching a supplied
 * Android Intent.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view_model

import android.content.Intent

import level.travel.presentation.components.view_model.NavigationAction

/**
 * User actions.
 *
 */
sealed class SearchEffect : NavigationAction {

    object Close : SearchEffect()
    class OpenIntent(val intent: Intent) : SearchEffect()

}
