/*
 * Combines one credit application with its order and package availability into a single read-only
 * view. The primary constructor is private, so instances come from one of two paths. The secondary
 * constructor copies values from DalravelCreditPO, ClientOrderPlainObject and an optional
 * PackageAvailability. approved() instead fills every field with fixed values and a status of
 * APPROVED. No state is shared between instances.
 */
package level.travel.model.dto.dalravel

import java.util.Date
import java.util.concurrent.TimeUnit
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusReasonPO
import level.travel.model.plain_object.pay_late.DalravelCreditPO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.client_profile.order_feed.interactor.PackageAvailability

class DalraVelCreditDTO private constructor(
    val id: Long,
    val orderId: Int,
    val packageId: Int,
    val creditNewAmount: Double,
    val creditExistAmount: Int?,
    val creditTotalAmount: Int?,
    val gracePeriodFinal: Int?,
    val monthPayment: Double?,
    val months: Int?,
    val status: DalraVelCreditStatusPO?,
    val statusReason: DalraVelCreditStatusReasonPO?,
    val declineCause: String?,
    val requiredFields: Set<DalravelRequiredFields>?,
    val pkgPriceOld: Int,
    val pkgPriceNew: Int,
    val payAgain: Double,
    val pkgOutdated: Boolean,
    val orderPaymentType: PaymentType?,
    val creditDocumentName: String?,
    val creditDocumentUrl: String?,
    val phone: String?,
    val createdAt: Date?
) {

    /**
     * Existing debt comes from creditInfo.debtAmount and the total from creditInfo.amount; if
     * creditInfo is null, these, the grace period, the monthly fields and the document fields are
     * null. pkgPriceOld is the order amount cut to Int. pkgPriceNew is the availability price plus
     * additionalServicesPrice(), or the old amount when availability is null. pkgOutdated falls
     * back to false in that case. Example: amount 100000.0, price 90000 and services 5000 give an
     * old price of 100000 and a new price of 95000. Only the first document supplies the name and
     * URL.
     */
    constructor(dalravelCredit: DalravelCreditPO, order: ClientOrderPlainObject, packageAvailability: PackageAvailability?) : this(
        dalravelCredit.id,
        dalravelCredit.orderId,
        order.pkg.id,
        dalravelCredit.orderInfo.amount,
        dalravelCredit.creditInfo?.debtAmount,
        dalravelCredit.creditInfo?.amount,
        dalravelCredit.creditInfo?.gracePeriodFinal,
        dalravelCredit.creditInfo?.monthPayment,
        dalravelCredit.creditInfo?.months,
        dalravelCredit.status,
        dalravelCredit.statusReason,
        dalravelCredit.declinedCause,
        dalravelCredit.requiredFields,
        dalravelCredit.orderInfo.amount.toInt(),
        packageAvailability?.run { price + order.additionalServicesPrice() } ?: dalravelCredit.orderInfo.amount.toInt(),
        order.remaining.toDouble(),
        packageAvailability?.unavailable ?: false,
        order.lastPaymentType(),
        dalravelCredit.creditInfo?.documents?.firstOrNull()?.documentName,
        dalravelCredit.creditInfo?.documents?.firstOrNull()?.url,
        dalravelCredit.customerInfo?.personalData?.phoneNumber,
        dalravelCredit.createdAt.date
    )

    companion object {
        // Builds an approved credit from fixed values: no existing debt, grace period 30, 12
        // months, the DALRAVEL_30 payment type and a creation time two hours before now. Example:
        // amount 120000 gives a new credit amount of 120000.0, a monthly payment of 10000.0, a
        // total and new package price of 370000, and an old package price of 120000.
        fun approved(orderId: Int, id: Long, packageId: Int, amount: Int): DalraVelCreditDTO {
            val orderSum = 250_000 + amount
            val creditAmount = amount
            return DalraVelCreditDTO(
                id,
                orderId,
                packageId,
                creditAmount.toDouble(),
                0,
                orderSum,
                30,
                creditAmount.toDouble() / 12,
                12,
                DalraVelCreditStatusPO.APPROVED,
                null,
                null,
                setOf(),
                amount,
                orderSum,
                0.0,
                false,
                PaymentType.DALRAVEL_30,
                "Тестовый документ",
                "http://skuld.bmsc.washington.edu/raster3d/examples/example2.jpeg",
                "70000000000",
                Date(Date().time - TimeUnit.HOURS.toMillis(2))
            )
        }
    }
}
