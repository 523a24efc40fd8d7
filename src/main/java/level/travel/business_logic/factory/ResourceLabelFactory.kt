/*
 * Builds hotel labels whose titles are read from Android Resources, one method per label kind:
 * early booking, free cancellation, instant confirmation, viewed hotel and filtered hotel. Every
 * label gets a null id, an empty iconPath and a style set by its method, and the optional search
 * and hotel contexts are wrapped in a LabelContextDto. The first three methods match
 * ProvidedLabelFactory and differ only in the resource source.
 */
package level.travel.business_logic.factory

import android.content.res.Resources
import level.travel.R
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LabelContextDto
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.LabelStyle

/**
 * Фабрика для создания лейблов фич, используя ресурсы android.
 */
object ResourceLabelFactory {
    
    /**
     * getString on Resources throws Resources.NotFoundException when the string id has no
     * resource, so a missing title string fails here instead of giving an empty title.
     */
    fun createEarlyBookingLabel(
        resources: Resources,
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
     * This builder takes no description parameter, so the description is always an empty string,
     * while the other builders let callers pass one.
     */
    fun createFreeCancellationLabel(
        resources: Resources,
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
    
    /**
     * With no arguments beyond resources, the description is empty and both context fields are
     * null.
     */
    fun createInstantConfirmLabel(
        resources: Resources,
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

    /**
     * Создает ярлык для отсмотренного отеля
     */
    fun createHotelViewedLabel(
        resources: Resources,
        description: String = "",
        context: LabelSearchContext? = null,
        hotelContext: LabelHotelContext? = null
    ): HotelLabelDto {
        // The title comes from the viewed-hotel feed string, not a filter string, and the label
        // gets the HOTEL_VIEWED style.
        return HotelLabelDto(
            id = null,
            title = resources.getString(R.string.tour_feed_hotel_viewed_text),
            style = LabelStyle.HOTEL_VIEWED,
            iconPath = "",
            description = description,
            context = LabelContextDto(
                search = context,
                hotel = hotelContext
            )
        )
    }

    /**
     * Создает ярлык для отфильтрованного отеля
     */
    fun createHotelFilteredLabel(
        resources: Resources,
        description: String = "",
        context: LabelSearchContext? = null,
        hotelContext: LabelHotelContext? = null
    ): HotelLabelDto {
        // The title comes from the filtered-hotel string, but the style is HOTEL_VIEWED, the same
        // as createHotelViewedLabel. Code that tells the two labels apart by style alone sees them
        // as the same kind; only the title differs.
        return HotelLabelDto(
            id = null,
            title = resources.getString(R.string.tour_feed_hotel_filtered_text),
            style = LabelStyle.HOTEL_VIEWED,
            iconPath = "",
            description = description,
            context = LabelContextDto(
                search = context,
                hotel = hotelContext
            )
        )
    }
}
