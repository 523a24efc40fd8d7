package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * path and url default to null, while domain and title must always be given.
 */
class PageHSDTO(
    @c_2("domain") val domain: String,
    @c_2("path") val path: String? = null,
    @c_2("title") val title: String,
    @c_2("url") val url: String? = null
)
