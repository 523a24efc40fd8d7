/*
 * Closed set of navigation commands: go back, or open a plain URL or a deep link, each carrying
 * its URL string.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import level.travel.presentation.components.view_model.NavigationAction

sealed class NavigationEffect : NavigationAction {
    object Back: NavigationEffect()

    class OpenUrl(val url: String): NavigationEffect()

    class OpenDeepLink(val url: String): NavigationEffect()
}
