/*
 * Ties one set of rating features to a hotel by its numeric id.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelRatingPlainObject(
    @SerializedName("hotel_id")
    val hotelId: Int,

    @SerializedName("features")
    val features: HotelRatingFeaturesPlainObject
)
