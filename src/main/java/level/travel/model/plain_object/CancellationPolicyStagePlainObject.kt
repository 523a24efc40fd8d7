/*
 * One cancellation stage read by Gson: start and end dates as raw strings, a Float refund amount
 * and a return-type string.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CancellationPolicyStagePlainObject(
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("refund_amount")
    val refundAmount: Float,
    @SerializedName("return_type")
    val returnType: String
) : Serializable
