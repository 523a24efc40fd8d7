package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * uuid is non-nullable here, unlike the uuid in TrackRequestDTO and HitHSDTO.
 */
class TrackResultDTO(
    @c_2("success") val success: Boolean,
    @c_2("uuid") val uuid: String
)
