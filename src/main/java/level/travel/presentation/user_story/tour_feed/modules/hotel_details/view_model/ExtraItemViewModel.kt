/*
 * Turns an LTExtra into display fields with an absolute icon URL. The tooltip is enabled only when
 * the caller allows it and the tooltip text is non-empty.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.LTExtra

class ExtraItemViewModel(
    extra: LTExtra,
    allowTooltip: Boolean,
    val onTooltipClicked: (String, String) -> Unit
) {
    val name = extra.name
    val description = extra.description
    val iconUrl = UriFactory.absoluteImageUri(extra.iconPath).toString()
    val tooltip = extra.tooltip
    val tooltipEnabled = allowTooltip && extra.tooltip.isNotEmpty()
    val hasDescription = extra.description.isNotEmpty()
}
