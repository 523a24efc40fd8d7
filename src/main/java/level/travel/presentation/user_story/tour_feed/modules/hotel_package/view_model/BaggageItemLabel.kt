/*
 * Maps one baggage DTO to the short text and color resource shown for it, computing both once in
 * init so the label cannot change afterwards.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model

import androidx.annotation.ColorRes
import level.travel.R
import level.travel.model.dto.package_flights.AvailableBaggageItemDto
import level.travel.model.dto.package_flights.BaggageItemDto
import level.travel.model.dto.package_flights.NoBaggageItemDto
import level.travel.model.dto.package_flights.UnknownBaggageItemDto

class BaggageItemLabel(
    baggageDto: BaggageItemDto,
) {
    val text: String
    @ColorRes
    val colorRes: Int

    init {
        val isUnknown = baggageDto is UnknownBaggageItemDto
        // A weight is shown as a bare number, so 20 gives "20". An available item with a null
        // weight gets empty text.
        text = when (baggageDto) {
            is AvailableBaggageItemDto -> baggageDto.weight?.let { "$it" } ?: ""
            is NoBaggageItemDto -> "X"
            is UnknownBaggageItemDto -> "?"
        }
        // Only unknown baggage is drawn light gray. Both available and absent baggage use dark
        // gray.
        colorRes = if (isUnknown) R.color.color_gray_light else R.color.color_gray_dark
    }
}
