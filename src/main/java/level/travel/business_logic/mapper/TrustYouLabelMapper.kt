/*
 * Builds hotel label DTOs from provider labels. Only labels from the trustview provider are kept,
 * and each gets the fixed TrustYou style and placement.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LabelContextDto
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.LabelStyle
import level.travel.model.plain_object.HotelProviderLabelPlainObject

object TrustYouLabelMapper {

    /**
     * The filter below compares the provider name to this value exactly, including case.
     */
    private const val TRUST_VIEW = "trustview"

    /**
     * A null list gives an empty result. Labels from any other provider are discarded.
     */
    fun toTrustYouLabelDtos(list: List<HotelProviderLabelPlainObject>?): List<HotelLabelDto> = list.orEmpty()
        .filter { it.provider == TRUST_VIEW }
        .map {
            // Only the title comes from the source. The id is null, the icon path and description
            // are empty, and the context is always search BOTTOM with hotel HOTEL.
            HotelLabelDto(
                id = null,
                title = it.title,
                style = LabelStyle.TRUST_YOU,
                iconPath = "",
                description = "",
                context = LabelContextDto(
                    search = LabelSearchContext.BOTTOM,
                    hotel = LabelHotelContext.HOTEL
                )
            )
        }
}
