package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

import level.travel.GsonJsonConverter
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.model.plain_object.wishlist.IsoDate

/**
 * Parsed by Gson. Duplicate entries in required_fields collapse because the type is a Set.
 * previous_data uses the same structure as customer_info.
 */
class DalravelCreditPO(
    @SerializedName("id") val id: Long, // id заявки на кредит
    @SerializedName("order_id") val orderId: Int, // id заказа, по которому нужен кредит
    @SerializedName("payment_id") val paymentId: Int, // id оплаты
    @SerializedName("dalravel_id") val dalravelId: Int, // id заявки-кредита в системе DalraVel
    @SerializedName("dalravel_order_id") val dalravelOrderId: String, // id заказа в системе DalraVel
    @SerializedName("created_at") val createdAt: IsoDate, // время создания заявки на кредит
    @SerializedName("status") val status: DalraVelCreditStatusPO, // статус кредита
    @SerializedName("status_reason") val statusReason: DalraVelCreditStatusReasonPO?, // причина текущего статуса
    @SerializedName("declined_cause") val declinedCause: String?, // причина отклонения кредита
    @SerializedName("required_fields") val requiredFields: Set<DalravelRequiredFields>, // какие поля клиенту нужно заполнить, чтобы дозаполнить данные
    @SerializedName("order_info") val orderInfo: OrderInfoPO, // информация о заказе на расчёт кредита
    @SerializedName("credit_info") val creditInfo: CreditInfoPO?, // данные кредита
    @SerializedName("customer_info") val customerInfo: CustomerInfoPO, // введённые клиентом данные при оформлении кредита
    @SerializedName("previous_data") val previousData: CustomerInfoPO, // данные использованные при формировании предыдущего кейса
) {
    /**
     * Each factory builds a new GsonProvider and parses its JSONS string again, so every call
     * returns a separate instance. Malformed JSON makes fromJson throw.
     */
    companion object {
        /**
         * Contains only the approvedNormal sample. The other factories are not included.
         */
        fun all(): List<DalravelCreditPO> = listOf(
            approvedNormal()
        )

        /**
         * Parses JSONS.APPROVED_MAX. The other factories follow the same pattern with their own
         * constant.
         */
        fun approvedMax(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.APPROVED_MAX,
            DalravelCreditPO::class.java
        )

        fun approvedNormal(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.APPROVED_NORMAL,
            DalravelCreditPO::class.java
        )

        fun closed(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.CLOSED,
            DalravelCreditPO::class.java
        )

        fun declined(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.DECLINED,
            DalravelCreditPO::class.java
        )

        fun merged(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.MERGED,
            DalravelCreditPO::class.java
        )

        fun needMoreData(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.NEED_MORE_DATA,
            DalravelCreditPO::class.java
        )

        fun processing(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.PROCESSING,
            DalravelCreditPO::class.java
        )

        fun signed(): DalravelCreditPO = GsonJsonConverter().gson.fromJson(
            JSONS.SIGNED,
            DalravelCreditPO::class.java
        )
    }
}
