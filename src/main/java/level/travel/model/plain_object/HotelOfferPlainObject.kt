/*
 * Describes one offer as the JSON gives it, for Gson to fill by reflection: prices as whole
 * numbers, route and dates, hotel and operator data, and nested objects for pension, extras, logo,
 * availability and labels. Each property reads the key named in its SerializedName. Renaming a
 * property is harmless, but changing that string breaks parsing.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only the types with a question mark are meant to be absent. Gson does not check Kotlin
 * nullability, so a missing key for a non-null property still leaves null there. Values inside
 * miscData come back as Gson's generic types, with numbers as Double by default, so callers must
 * cast them.
 */
class HotelOfferPlainObject(
    @SerializedName("id")
    val id: String,

    @SerializedName("net_price")
    val netPrice: Int,

    @SerializedName("fuel_charge")
    val fuelCharge: Int,

    @SerializedName("price")
    val price: Int,

    @SerializedName("price_per_night")
    val pricePerNight: Int,

    @SerializedName("city_from")
    val cityFrom: Int,

    @SerializedName("city_to")
    val cityTo: Int,

    @SerializedName("country_to")
    val countryTo: Int,

    @SerializedName("start_date")
    val startDate: Date,

    @SerializedName("arrival_date")
    val arrivalDate: Date,

    @SerializedName("nights_count")
    val nightsCount: Int,

    @SerializedName("region_name")
    val regionName: String,

    @SerializedName("room_type")
    val roomType: String,

    @SerializedName("pansion")
    val pension: PensionPlainObject,

    @SerializedName("staytype_description")
    val staytypeDescription: String,

    @SerializedName("hotel_id")
    val hotelId: Int,

    @SerializedName("hotel_name")
    val hotelName: String,

    @SerializedName("stars")
    val stars: Int,

    @SerializedName("warnings")
    val warnings: List<String>,

    @SerializedName("extras")
    val extras: ExtrasPlainObject,

    @SerializedName("price_bonus")
    val priceBonus: Int?,

    @SerializedName("original_room_type")
    val originalRoomType: String,

    @SerializedName("operator_hotel_id")
    val operatorHotelId: String,

    @SerializedName("retail_booking_url")
    val retailBookingUrl: String?,

    @SerializedName("misc_data")
    val miscData: Map<String, Any>?,

    @SerializedName("link")
    val link: String,

    @SerializedName("operator_id")
    val operatorId: Int,

    @SerializedName("operator_name")
    val operatorName: String,

    @SerializedName("operator_logo")
    val operatorLogo: OperatorLogoPlainObject,

    @SerializedName("lt_extras")
    val ltExtras: List<LTExtraPlainObject>?,

    @SerializedName("availability")
    val availability: AvailabilityTourPlainObject?,

    @SerializedName("labels")
    val labels: List<HotelLabelPlainObject>?,

    @SerializedName("bonus_count")
    val bonusCount: Int?,

    @SerializedName("cashback_identifier")
    val cashbackIdentifier: String?,

    // Вероятность подтверждения тура
    @SerializedName("confirmability_index")
    val confirmabilityIndex: Double?
)
