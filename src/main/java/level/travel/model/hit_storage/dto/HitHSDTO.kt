package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * properties is typed Any, so it accepts any object shape, and uuid may be null.
 */
class HitHSDTO(
    @c_2("context") val hitContext: HitContextHSDTO,
    @c_2("uuid") val uuid: String?,
    @c_2("created_at") val createdAt: Long,
    @c_2("hit_type") val hitType: HitTypeHSDTO,
    @c_2("name") val name: String,
    @c_2("properties") val properties: Any,
    @c_2("tracker_id") val trackerId: String,
    @c_2("user") val user: UserHSDTO
)
