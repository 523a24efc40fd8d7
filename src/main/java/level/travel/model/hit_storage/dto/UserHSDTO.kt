package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * clientId is an Int while the other two ids are strings, and all three are nullable.
 */
class UserHSDTO(
    @c_2("user_id") val userId: String?,
    @c_2("client_id") val clientId: Int?,
    @c_2("google_client_id") val googleClientId: String?
)
