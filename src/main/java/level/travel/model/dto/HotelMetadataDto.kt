/*
 * Groups a hotel's reference, optional rating, testimonials, experiences and labels into one plain
 * holder, which is not Parcelable.
 */
package level.travel.model.dto

import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject

class HotelMetadataDto(
    val ref: HotelRefPlainObject,
    val rating: HotelRatingPlainObject?,
    val testimonials: HotelTestimonialsDto,
    val experiences: List<HotelExperienceDto>,
    val labels: List<HotelLabelDto>,
)
