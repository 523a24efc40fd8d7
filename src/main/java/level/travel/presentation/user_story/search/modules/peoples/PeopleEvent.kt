/*
 * Lists the user and lifecycle inputs the people screen sends to its view model, which maps each
 * one to analytics, navigation or a state change.
 */
package level.travel.presentation.user_story.search.modules.peoples

import level.travel.presentation.components.view_model.NavigationAction

internal sealed class PeopleEvent : NavigationAction {

    object TrackScreenOpened : PeopleEvent()
    object ApplyClicked : PeopleEvent()
    object BackClicked : PeopleEvent()
    class AdultsChanged(val count: Int) : PeopleEvent()
    class KidsChanged(val kids: List<Int>) : PeopleEvent()
    object CloseClicked : PeopleEvent()
}
