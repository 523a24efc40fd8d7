/*
 * Defines the one-shot navigation request emitted after a section is picked, pairing its section
 * type with its link.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.view_model.NavigationState

sealed class ExploreAnotherEffect: NavigationState {
    class NavigateToSection(val type: ExploreSectionType, val link: String): ExploreAnotherEffect()
}
