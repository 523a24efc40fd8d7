package level.travel.model.plain_object.popup

import f8.c_2

/**
 * Ids are held as given; an empty list or duplicates pass unchecked.
 */
data class CouponsIdsPlainObject(
    @c_2("coupons_ids")
    val couponsIds: List<Long>
) {
}
