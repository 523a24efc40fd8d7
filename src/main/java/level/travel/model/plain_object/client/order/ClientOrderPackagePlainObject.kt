/*
 * Travel package of a client order as Gson reads it: stay dates, guest counts, board, room,
 * transfer and insurance flags, prices, search type, operator and an optional cancellation policy.
 * Its nightsCount also appears inside the optional datesInfo, which adds originalNights.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CancellationPolicyPlainObject

/**
 * The pansion key fills pansionId as a string. transferTo and transferBack are non-null Dates
 * regardless of the transfer flag, and netPrice and fuelCharge are whole-number Ints.
 */
class ClientOrderPackagePlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("start_date")
    val startDate: Date,
    @SerializedName("end_date")
    val endDate: Date,
    @SerializedName("nights_count")
    val nightsCount: Int,
    @SerializedName("dates_info")
    val datesInfo: ClientOrderPackageDatesInfo?,
    @SerializedName("adults_count")
    val adultsCount: Int,
    @SerializedName("kids_count")
    val kidsCount: Int,
    @SerializedName("pansion")
    val pansionId: String?,
    @SerializedName("pansion_description")
    val pansionDescription: String?,
    @SerializedName("room_type")
    val roomType: String?,
    @SerializedName("transfer")
    val transfer: Boolean,
    @SerializedName("transfer_to")
    val transferTo: Date,
    @SerializedName("transfer_back")
    val transferBack: Date,
    @SerializedName("medical_insurance")
    val medicalInsurance: Boolean,
    @SerializedName("net_price")
    val netPrice: Int,
    @SerializedName("fuel_charge")
    val fuelCharge: Int,
    @SerializedName("search_type")
    val searchType: SearchType,
    @SerializedName("operator")
    val operator: ClientOrderPackageOperator,
    @SerializedName("cancellation_policy")
    val cancellationPolicy: CancellationPolicyPlainObject?
) : Serializable
