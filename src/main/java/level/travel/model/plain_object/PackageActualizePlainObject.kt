/*
 * Describes one tour package as a JSON object with snake_case keys, for Gson to read into a Kotlin
 * object. It holds the travellers, dates, prices and flags of the package, and nests other plain
 * objects for the dates info, operator, departure, hotel, room, cancellation policy, extras,
 * labels and availability. Its search type is an enum from the model's enums package. There is no
 * logic here, so the parser's configuration decides how each value is filled.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.model.enums.SearchType

data class PackageActualizePlainObject(

    @SerializedName("id")
    val id: Int,

    @SerializedName("tour_id")
    val tourId: String?,

    @SerializedName("adults_count")
    val adultsCount: Int,

    @SerializedName("kids_count")
    val kidsCount: Int,

    @SerializedName("kids_ages")
    val kidsAges: List<Int>?,

    @SerializedName("start_date")
    val startDate: Date,

    @SerializedName("arrival_date")
    val arrivalDate: Date?,

    @SerializedName("nights_count")
    val nightsCount: Int,

    @SerializedName("pansion")
    val pansion: String?,

    @SerializedName("room_type")
    val roomType: String,

    @SerializedName("dates_info")
    val datesInfo: PackageDatesInfoPlainObject,

    @SerializedName("pansion_description")
    val pansionDescription: String,

    @SerializedName("pansion_original")
    val pansionOriginal: String?,

    @SerializedName("operator")
    val tourOperator: TourOperatorPlainObject?,

    @SerializedName("departure")
    val departure: DeparturePlainObject,

    @SerializedName("available")
    val available: Boolean,

    @SerializedName("ordered")
    val ordered: Boolean,

    @SerializedName("search_request")
    val searchRequest: String,

    @SerializedName("request_id")
    val requestId: String?,

    @SerializedName("net_price")
    val netPrice: Int,

    @SerializedName("fuel_charge")
    val fuelCharge: Int,

    @SerializedName("price")
    val price: Int,

    @SerializedName("instant_confirm")
    val instantConfirm: Boolean?,

    @SerializedName("medical_insurance")
    val medicalInsurance: Boolean,

    @SerializedName("transfer")
    val transfer: Boolean,

    @SerializedName("hotel")
    val hotel: PackageActualizeHotelPlainObject,

    @SerializedName("room_info")
    val roomInfo: HotelRoomPlainObject?,

    @SerializedName("link")
    val link: String,

    @SerializedName("notices")
    val notices: List<String>,

    @SerializedName("cancellation_policy")
    val cancellationPolicy: CancellationPolicyPlainObject?,

    @SerializedName("insurable")
    val insurable: Boolean,

    @SerializedName("extras")
    val extras: List<PackageExtraPlainObject>?,

    @SerializedName("labels")
    val labels: List<HotelLabelPlainObject>?,

    @SerializedName("manual")
    val manual: Boolean?,

    @SerializedName("previous_price")
    val previousPrice: Int?,

    @SerializedName("cheap_type")
    val cheapType: PriceCheapType?,

    @SerializedName("misc_data")
    val misc: Map<String, Any>?,

    @SerializedName("availability")
    val availability: AvailabilityTourPlainObject,

    @SerializedName("search_type")
    val searchType: SearchType,

    @SerializedName("archived_at")
    val archivedAt: Date?
)
