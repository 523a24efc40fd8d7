package level.travel.model.hit_storage.dto

import f8.c_2

/**
 * trafficSource is the only nullable part; locale, timezone and page are always required.
 */
class HitContextHSDTO(
    @c_2("locale") val locale: String,
    @c_2("timezone") val timezone: String,
    @c_2("page") val page: PageHSDTO,
    @c_2("traffic_source") val trafficSource: TrafficSourceHSDTO?
)
