/*
 * Inputs the adults-and-kids view model handles; AdultsChanged carries the new count and
 * KidsChanged the whole list of kids' ages, which replaces the previous list.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids

import level.travel.presentation.components.view_model.NavigationAction

sealed class AdultsAndKidsEvent : NavigationAction {
    object Shown : AdultsAndKidsEvent()
    object ApplyClicked : AdultsAndKidsEvent()
    class AdultsChanged(val adultsCount: Int) : AdultsAndKidsEvent()
    class KidsChanged(val kids: List<Int>) : AdultsAndKidsEvent()
    object BackClicked : AdultsAndKidsEvent()
}
