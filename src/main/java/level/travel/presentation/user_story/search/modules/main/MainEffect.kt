/*
 * Declares the navigation effects of the main search module, which MainScreen collects and acts
 * on.
 */
package level.travel.presentation.user_story.search.modules.main

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class MainEffect: NavigationState {
    /**
     * Request and type for starting a tour search.
     */
    class OpenTour(val tourRequest: TourRequestPlainObject,
                   val searchType: SearchType
    ): MainEffect()
}
