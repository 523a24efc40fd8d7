/*
 * Describes one bookable package as Gson reads it: travellers, dates, board, room, operator,
 * departure, prices and hotel. startDate and arrivalDate are java.util.Date, so their parsing
 * follows the date format configured on the Gson instance.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * operatorId and tourOperator are both nullable and read from separate keys, so either can be
 * present without the other; netPrice, fuelCharge and price are plain Ints, and no relation
 * between them is enforced here.
 */
class PackagePlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("adults_count") val adultsCount: Int,
        @SerializedName("kids_count") val kidsCount: Int,
        @SerializedName("start_date") val startDate: Date,
        @SerializedName("arrival_date") val arrivalDate: Date,
        @SerializedName("nights_count") val nightsCount: Int,
        @SerializedName("pansion") val pansion: String,
        @SerializedName("room_type") val roomType: String,
        @SerializedName("dates_info") val datesInfo: PackageDatesInfoPlainObject,
        @SerializedName("pansion_description") val pansionDescription: String,
        @SerializedName("operator_id") val operatorId: Int?,
        @SerializedName("operator") val tourOperator: TourOperatorPlainObject?,
        @SerializedName("search_request") val searchRequest: String?,
        @SerializedName("instant_confirm") val instantConfirm: Boolean?,
        @SerializedName("medical_insurance") val medicalInsurance: Boolean,
        @SerializedName("transfer") val transfer: Boolean,
        @SerializedName("departure") val departure: DeparturePlainObject,
        @SerializedName("available") val available: Boolean,
        @SerializedName("ordered") val ordered: Boolean,
        @SerializedName("net_price") val netPrice: Int,
        @SerializedName("fuel_charge") val fuelCharge: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("hotel") val hotel: PackageHotelPlainObject,
        @SerializedName("link") val link: String
)
