/*
 * Top-level image reply: a success flag and one image group per hotel.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelImagesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("hotels") val hotels: List<HotelImagesPlainObject>,
)
