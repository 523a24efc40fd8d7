package level.travel.model.plain_object

import f8.c_2

/**
 * Both fields are nullable, so a missing enabled flag is neither true nor false.
 */
class HotelFactNoSingleMenPlainObject(
    @c_2("enabled")
    val enabled: Boolean?,
    @c_2("redirect_url")
    val redirectUrl: String?
)
