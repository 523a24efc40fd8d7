/*
 * Context of one hit: locale, timezone and page are required, and the traffic source may be null.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class HitContextHSDTO(
    @SerializedName("locale") val locale: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("page") val page: PageHSDTO,
    @SerializedName("traffic_source") val trafficSource: TrafficSourceHSDTO?
)
