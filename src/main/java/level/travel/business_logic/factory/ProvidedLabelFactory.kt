/*
 * Builds hotel labels for early booking, free cancellation and instant confirmation, reading their
 * titles through a ResourceProvider instead of Android Resources. Each label gets a null id, an
 * empty iconPath and a style fixed by its method, and the optional search and hotel contexts are
 * wrapped in a LabelContextDto. The three methods match the first three of ResourceLabelFactory
 * and differ only in where the title text comes from.
 */
package level.travel.business_logic.factory

import level.travel.R
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LabelContextDto
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.LabelStyle
import level.travel.presentation.ResourceProvider

/**
 * Фабрика для создания лейблов фич, используя значения, переданные извне.
 */
object ProvidedLabelFactory {
    
    /**
     * With the defaults, the description is empty and both contexts are null, so the label carries
     * a LabelContextDto that holds two nulls.
     */
    fun createEarlyBookingLabel(
        resources: ResourceProvider,
        description: String = "",
        context: LabelSearchContext? = null,
        hotelContext: LabelHotelContext? = null
    ): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = resources.getString(R.string.tour_filter_early_booking_text),
            style = LabelStyle.EARLY_BOOKING,
            iconPath = "",
            description = description,
            context = LabelContextDto(
                search = context,
                hotel = hotelContext
            )
        )
    }
    
    /**
     * Unlike the other two builders, this one takes no description, so the label's description is
     * always empty.
     */
    fun createFreeCancellationLabel(
        resources: ResourceProvider,
        context: LabelSearchContext? = null,
        hotelContext: LabelHotelContext? = null
    ): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = resources.getString(R.string.tour_filter_free_cancellation_text),
            style = LabelStyle.FREE_CANCELLATION,
            iconPath = "",
            description = "",
            context = LabelContextDto(
                search = context,
                hotel = hotelContext
            )
        )
    }
    
    fun createInstantConfirmLabel(
        resources: ResourceProvider,
        description: String = "",
        context: LabelSearchContext? = null,
        hotelContext: LabelHotelContext? = null
    ): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = resources.getString(R.string.tour_filter_instant_confirmation_text),
            style = LabelStyle.INSTANT_CONFIRM,
            iconPath = "",
            description = description,
            context = LabelContextDto(
                search = context,
                hotel = hotelContext
            )
        )
    }
}
