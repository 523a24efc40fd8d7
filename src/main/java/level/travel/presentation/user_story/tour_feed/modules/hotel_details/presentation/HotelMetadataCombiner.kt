/*
 * Builds one HotelMetadataDto from four inputs for use as an RxJava Function4, casting each
 * generic argument to the concrete type it expects and the result back to R, so callers must
 * supply the inputs in exactly this order.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.business_logic.mapper.TrustYouLabelMapper
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.HotelMetadataDto
import level.travel.model.dto.HotelTestimonialsDto
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import io.reactivex.functions.Function4

/**
 * Combines the hotel ref, rating, testimonials and reviews into a HotelMetadataDto with mapped labels
 */
class HotelMetadataCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        // t4 is only cast, never read, so its elements pass through to the DTO as they are.
        val trustYouReviews = (t4 as List<Nothing>)
        val hotelTestimonialsDto = (t3 as HotelTestimonialsDto)
        // An empty ratings list yields a null rating rather than an error.
        val hotelRating = ((t2 as List<HotelRatingPlainObject>).firstOrNull())
        // first() throws NoSuchElementException on an empty list, so t1 must hold at least one
        // ref.
        val hotelRef = ((t1 as List<HotelRefPlainObject>).first())
        val labels: List<HotelLabelDto> = TrustYouLabelMapper.toTrustYouLabelDtos(hotelRef.labels)
        return HotelMetadataDto(
            hotelRef,
            hotelRating,
            hotelTestimonialsDto,
            trustYouReviews,
            labels
        ) as R
    }
}
