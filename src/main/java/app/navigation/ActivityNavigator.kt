/*
 * Activity-wide navigation: clearing host child stacks, showing intro, opening links.
 */
package app.navigation

import level.travel.model.core.LinkAction

interface ActivityNavigator {
    fun clearChildFragments()
    fun showIntro()
    fun openLink(linkAction: LinkAction)
}
