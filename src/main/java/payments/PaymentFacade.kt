package payments

import api.PaymentApi
import io.reactivex.Single
import level.travel.business_logic.factory.PaymentRequestFactory
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.payment.PaymentData3dsPlainObject
import level.travel.model.plain_object.payment.PaymentRequestPlainObject
import level.travel.model.plain_object.payment.PaymentResponsePlainObject
import level.travel.model.plain_object.payment.PrepareResponsePlainObject
import level.travel.presentation.DeviceMetadata
import retrofit2.Response

/**
 * Card payment calls of PaymentApi: prepare the order for a payment type, pay with a card, read and
 * answer the 3-D Secure step. Responses stay wrapped for PaymentResultMapper.
 */
class PaymentFacade(
    private val paymentApi: PaymentApi,
    private val deviceMetadata: DeviceMetadata,
) {

    fun prepare(orderId: Int, paymentType: PaymentType): Single<PrepareResponsePlainObject> =
        paymentApi.preparePayment(orderId, paymentType)

    /**
     * The card goes in one payment, with the device's browser info for 3-D Secure.
     */
    fun pay(
        orderId: Int,
        orderIdp: String,
        amount: Int,
        paymentType: PaymentType,
        cardForm: CardDto,
    ): Single<Response<PaymentResponsePlainObject>> =
        paymentApi.pay(
            PaymentRequestFactory.createCardPaymentRequest(orderId, amount, orderIdp, 1, paymentType, cardForm, deviceMetadata)
        )

    fun data3ds(paymentId: Int): Single<Response<PaymentData3dsPlainObject>> =
        paymentApi.getData3ds(PaymentRequestFactory.create3DSRequest(paymentId))

    /**
     * Sends the issuer's answer to the 3-D Secure step (pares for version 1, cres for version 2).
     */
    fun pay3ds(paymentId: Int, pares: String, cres: String): Single<Response<PaymentResponsePlainObject>> =
        paymentApi.pay3ds(
            PaymentRequestPlainObject(
                token = null, type = null, cardNetwork = null, cardDetails = null, cardClass = null,
                cardDescription = null, cardImageUri = null, paymentId = paymentId.toString(), orderId = null,
                amount = null, cvv = null, pan = null, expYear = null, expMonth = null, name = null, surname = null,
                returnURL = null, pares = pares, cres = cres, browserInfo = null
            )
        )
}
