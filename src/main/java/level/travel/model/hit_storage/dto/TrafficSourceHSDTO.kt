package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * Every field is nullable, so any subset of them may be absent.
 */
class TrafficSourceHSDTO(
    @c_2("campaign") val campaign: String?,
    @c_2("content") val content: String?,
    @c_2("medium") val medium: String?,
    @c_2("referrer") val referrer: String?,
    @c_2("source") val source: String?,
    @c_2("term") val term: String?
)
