/*
 * Events for MonthViewModel; the sealed class declares no subtypes.
 */
package level.travel.presentation.user_story.search.modules.other

import level.travel.presentation.components.view_model.NavigationAction

sealed class MonthEvent: NavigationAction {

}
