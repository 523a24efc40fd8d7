/*
 * Lists the two user actions the screen sends to the view model: leaving the screen, or choosing a
 * section with its link.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.view_model.NavigationAction

sealed class ExploreAnotherEvent: NavigationAction {
    class SectionSelected(val type: ExploreSectionType, val link: String): ExploreAnotherEvent()

    object Back: ExploreAnotherEvent()
}
