package level.travel.model.plain_object

import f8.c_2

/**
 * id is non-null, but images may still be an empty list.
 */
class HotelImagesPlainObject(
    @c_2("id") val id: Int,
    @c_2("images") val images: List<HotelImagePlainObject>,
)
