package level.travel.model.plain_object

import f8.c_2

/**
 * Generic envelope pairing a success flag with a payload of caller-chosen type T.
 */
data class ResultResponse<T>(
    @c_2("success") val success: Boolean,
    @c_2("result") val result: T
)
