package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * uuid defaults to null, so a request can be built from hits alone.
 */
class TrackRequestDTO(
    @c_2("hits") val hits: List<HitHSDTO>,
    @c_2("uuid") val uuid: String? = null
)
