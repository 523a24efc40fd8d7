/*
 * Pairs an id with its images, forming one entry of HotelImagesResponse.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelImagesPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("images") val images: List<HotelImagePlainObject>,
)
