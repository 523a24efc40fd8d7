package level.travel.model.plain_object

import f8.c_2

class HotelExperienceImagePlainObject(
    @c_2(FIELD_ID)
    val id: Int,
    @c_2(FIELD_SMALL)
    val small: String,
    @c_2(FIELD_FULL)
    val full: String,
    @c_2(FIELD_THUMB)
    val thumb: String,
    @c_2(FIELD_THUMBX2)
    val thumbX2: String,
) {
    /**
     * These keys are camelCase, unlike the snake_case keys elsewhere in this package.
     */
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_SMALL = "smallImage"
        private const val FIELD_FULL = "fullImage"
        private const val FIELD_THUMB = "thumbImage"
        private const val FIELD_THUMBX2 = "thumbImageX2"
    }
}
