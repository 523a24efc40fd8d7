package level.travel.model.plain_object

import f8.c_2

/**
 * A null experiences list is a separate case from an empty one, and callers must handle both.
 */
class HotelExperiencesResponse(
    @c_2(FIELD_SUCCESS) val success: Boolean,
    @c_2(FIELD_HOTEL_EXPERIENCES)
    val experiences: List<HotelExperiencePlainObject>?,
) {
    companion object {
        private const val FIELD_SUCCESS = "success"
        private const val FIELD_HOTEL_EXPERIENCES = "hotel_experiences"
    }
}
