package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * There are only two hit kinds, and each constant carries a lowercase string that differs from its
 * name.
 */
enum class HitTypeHSDTO {
    @c_2("page_view")
    PAGE_VIEW,

    @c_2("event")
    EVENT
}
