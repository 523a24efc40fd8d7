package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import level.travel.model.dto.booking.TouristDto

/**
 * Lets a document form be refilled from an existing tourist.
 */
interface TouristDocumentBinder {
    /**
     * Заполняет документ данными из туриста.
     *
     * @param touristDto Данные туриста.
     */
    fun fill(touristDto: TouristDto)
}
