package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * amount is a Double, so fractional values survive. id is a string, unlike the Int orderId in
 * DalravelCreditPO.
 */
class OrderInfoPO(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("name") val name: String,
)
