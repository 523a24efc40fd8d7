/*
 * NavigationState asking to open a link, given its title and URL.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationState

sealed class LinkAction2 : NavigationState {
    class OpenLink(val title: String, val url: String) : LinkAction2()
}
