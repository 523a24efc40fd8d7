package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusReasonPO

/**
 * Dalravel credit of an order. `dalravelId` may be null while `dalravelOrderId` is required. Like
 * the order objects above, this class is Serializable.
 */
class ClientOrderDalravelCreditPO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("dalravel_id")
    val dalravelId: String?,
    @SerializedName("dalravel_order_id")
    val dalravelOrderId: String,
    @SerializedName("created_at")
    val createdAt: Calendar,
    @SerializedName("status")
    val status: DalraVelCreditStatusPO,
    @SerializedName("status_reason")
    val statusReason: DalraVelCreditStatusReasonPO?
) : Serializable
