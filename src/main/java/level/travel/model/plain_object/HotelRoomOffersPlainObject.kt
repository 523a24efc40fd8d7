/*
 * Groups the offers for one room: the room when given, offer lists keyed by string, meal types,
 * room type, min price and bonus count.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * room may be null, so code reading room details must handle its absence.
 */
class HotelRoomOffersPlainObject(
    @SerializedName("room")
    val room: HotelRoomPlainObject?,

    @SerializedName("id")
    val id: String,

    @SerializedName("offers")
    val offers: Map<String, List<HotelOfferPlainObject>>,

    @SerializedName("meal_types")
    val mealTypes: List<PensionTypePlainObject>,

    @SerializedName("type")
    val type: HotelRoomTypePlainObject,

    @SerializedName("min_price")
    val minPrice: Int,

    @SerializedName("bonus_count")
    val bonusCount: Int?
)
