/*
 * Projection function that returns the ref field of a HotelMetadataDto unchanged, for use as a
 * mapping lambda.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.model.dto.HotelMetadataDto
import level.travel.model.plain_object.HotelRefPlainObject

object HotelDetailsPresenterRemoteRefSelector :
    (HotelMetadataDto) -> HotelRefPlainObject {

    override fun invoke(metadata: HotelMetadataDto): HotelRefPlainObject = metadata.ref
}
