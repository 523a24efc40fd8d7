/*
 * One Wi-Fi filter option: a WifiType id, selected and disabled flags, a minimum price and a hotel
 * count. It implements Serializable for Java object serialization.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WifiFilterPlainObject(
    @SerializedName("id") val id: WifiType,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("min_price") val minPrice: Int,
    @SerializedName("hotel_count") val hotelCount: Int,
) : Serializable
