/*
 * Contract for the filter screen: read the current filter, accept a search response, bind a screen
 * view model, show a tooltip and hide the keyboard.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel

interface TorlaVelView {
    val filter: TorlaVelDto

    /**
     * The fragment forwards both values to its view model.
     */
    fun showResults(filter: TorlaVelDto, response: GroupedHotelsResponseDto)
    fun bindViewModel(viewModel: TorlaVelScreenViewModel)

    fun showTooltip(type: TooltipContent)
    fun hideKeyboard()
}
