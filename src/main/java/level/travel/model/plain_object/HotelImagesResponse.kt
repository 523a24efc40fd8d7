package level.travel.model.plain_object

import f8.c_2

/**
 * hotels is non-null, and this is not tied to the value of success.
 */
class HotelImagesResponse(
    @c_2("success") val success: Boolean,
    @c_2("hotels") val hotels: List<HotelImagesPlainObject>,
)
