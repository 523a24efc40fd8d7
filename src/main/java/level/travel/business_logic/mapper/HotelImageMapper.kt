package level.travel.business_logic.mapper

import level.travel.model.plain_object.HotelImagePlainObject

/**
 * Entries with no URL in any size are dropped, so output indexes may not match the input.
 */
object HotelImageMapper {

    // Takes the largest available image size for each entry
    fun toImageUrls(list: List<HotelImagePlainObject>?): List<String> = list.orEmpty().mapNotNull { image ->
        image.x900 ?: image.x500 ?: image.x250 ?: image.x180 ?: image.x180x132 ?: image.x90
    }
}
