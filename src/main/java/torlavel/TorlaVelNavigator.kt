/*
 * Defines navigation for the filter screen: dismiss it, or open hotel search for an action and
 * filter.
 */
package torlavel

import level.travel.model.dto.TorlaVelDto
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction

interface TorlaVelNavigator {

    fun closeFilter()

    fun openSearchHotels(action: TorlaVelAction, filter: TorlaVelDto)
}
