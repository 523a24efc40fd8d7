/*
 * Hotel location and amenity details, all nullable and parsed by Gson from JSON.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * beachType stays a raw string, while beachSurface and wifi use typed values; wifi reads the wi_fi
 * key.
 */
class FeaturesPlainObject(
        @SerializedName("airport_distance") val airportDistance: Int?,
        @SerializedName("beach_distance") val beachDistance: Int?,
        @SerializedName("beach_type") val beachType: String?,
        @SerializedName("beach_surface") val beachSurface: BeachSurfaceType?,
        @SerializedName("line") val line: Int?,
        @SerializedName("wi_fi") val wifi: WifiType?) : Serializable
